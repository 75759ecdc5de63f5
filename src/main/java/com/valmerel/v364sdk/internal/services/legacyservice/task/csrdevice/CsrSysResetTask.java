/*
 * Runs a reset of the product as a Callable<Void>, so a caller waiting on its Future learns only
 * whether the reset succeeded.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrSysResetTask implements Callable<Void> {
        private BtCsrLegacyProduct btCsrLegacyProduct ;

        public CsrSysResetTask(BtCsrLegacyProduct btCsrLegacyProduct){
            this.btCsrLegacyProduct = btCsrLegacyProduct;
        }
        @Override
        public Void call() throws Exception {
                // The reset's return value is checked only for null, which means failure; any
                // other value is discarded, and call returns null as Void requires.
                if (btCsrLegacyProduct.csrSysReset() == null) {
                        throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed");
                }
                return null;
        }
}
