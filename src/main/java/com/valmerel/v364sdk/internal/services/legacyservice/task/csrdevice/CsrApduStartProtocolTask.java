/*
 * Runs csrApduStartProtocol on the product as a Callable<Void>, reporting a missing response as a
 * command failure.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrApduStartProtocolTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;

    public CsrApduStartProtocolTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public Void call() throws Exception {
        // Only null counts as failure and becomes BT_CMD_FAILED. Any non-null value is discarded,
        // since call returns null.
        if(btCsrLegacyProduct.csrApduStartProtocol()==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;
    }
}
