/*
 * Sends data to the legacy product as a Callable<Void>, turning a false result from sendData into
 * a V364SdkException with BT_CMD_FAILED.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.device;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class SendDataTask implements Callable<Void> {
        /**
         * The array is held by reference, not copied, so it should not be changed until call has
         * run.
         */
        private byte[] data ;

        private BtLegacyProduct btLegacyProduct ;

        public SendDataTask(BtLegacyProduct btLegacyProduct, byte[] data){
            this.btLegacyProduct = btLegacyProduct;
            this.data = data ;
        }
        @Override
        public Void call() throws Exception {
            boolean result = btLegacyProduct.sendData(data);
            if (!result) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Send Data Failed");
            }
            return null;
        }
}
