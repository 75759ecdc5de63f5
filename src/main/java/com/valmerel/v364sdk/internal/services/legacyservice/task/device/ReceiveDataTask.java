/*
 * Reads one block of data from the legacy product as a Callable, so the read can run on an
 * executor thread while the caller waits on the Future.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.device;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class ReceiveDataTask implements Callable<byte[]> {


        private BtLegacyProduct btLegacyProduct ;

        public ReceiveDataTask(BtLegacyProduct btLegacyProduct){
            this.btLegacyProduct = btLegacyProduct;
        }
        @Override
        public byte[] call() throws Exception {
            byte[] buffer = btLegacyProduct.receiveData();
            // A null buffer is the failure signal and becomes BT_CMD_FAILED; an empty array passes
            // through unchanged.
            if (buffer == null) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Send Data Failed");
            }
            return buffer;
        }
}
