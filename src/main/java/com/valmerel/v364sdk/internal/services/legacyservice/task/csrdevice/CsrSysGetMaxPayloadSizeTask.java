/*
 * Runs the product's max-payload-size query as a Callable and returns the size boxed as an
 * Integer.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrSysGetMaxPayloadSizeTask implements Callable<Integer> {
        private BtCsrLegacyProduct btCsrLegacyProduct ;

        public CsrSysGetMaxPayloadSizeTask(BtCsrLegacyProduct btCsrLegacyProduct){
                this.btCsrLegacyProduct = btCsrLegacyProduct;
        }
        @Override
        public Integer call() throws Exception {
                int size = btCsrLegacyProduct.csrSysGetMaxPayloadSize();
                // A primitive int cannot be null, so zero and any negative value signal failure
                // here; for example, a reply of 0 throws BT_CMD_FAILED, while a reply of 1 is
                // returned.
                if (size <=0) {
                        throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed");
                }
                return size;
        }
}
