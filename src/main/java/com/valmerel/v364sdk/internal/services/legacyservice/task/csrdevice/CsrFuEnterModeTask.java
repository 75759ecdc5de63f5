/*
 * Asks the CSR product to enter the mode number given at construction, as a Callable<Void>.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuEnterModeTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    private int csrFuMode;
    public CsrFuEnterModeTask(BtCsrLegacyProduct btCsrLegacyProduct,int mode){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.csrFuMode = mode;
    }
    @Override
    public Void call() throws Exception {
        // The stored mode is passed unchanged. A false result becomes BT_CMD_FAILED, so a caller
        // awaiting the task sees an exception.
        if(!btCsrLegacyProduct.csrFuEnterMode(csrFuMode))
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;

    }
}
