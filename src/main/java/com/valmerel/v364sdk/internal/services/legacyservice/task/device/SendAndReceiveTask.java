/*
 * Sends a request to the legacy product and returns its reply, packaged as a Callable so one
 * exchange runs as a single executor task.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.device;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class SendAndReceiveTask implements Callable<byte[]> {
        /**
         * The array is kept by reference from the constructor and passed on only when call runs,
         * so any change made to it in between is what gets passed.
         */
        private byte[] data ;

        private BtLegacyProduct btLegacyProduct ;

        public SendAndReceiveTask(BtLegacyProduct btLegacyProduct, byte[] data){
            this.btLegacyProduct = btLegacyProduct;
            this.data = data ;
        }
        @Override
        public byte[] call() throws Exception {
            byte[] buffer = btLegacyProduct.sendAndReceive(data);
            if (buffer == null) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Send Data Failed");
            }
            return buffer;
        }
}
