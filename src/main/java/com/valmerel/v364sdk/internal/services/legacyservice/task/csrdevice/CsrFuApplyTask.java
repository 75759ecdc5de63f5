/*
 * Runs csrFuApply on the product as a Callable<Void>, so the apply step can be submitted to an
 * executor and awaited.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuApplyTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    public CsrFuApplyTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public Void call() throws Exception {
        // A false result becomes BT_CMD_FAILED; on true the task finishes with null.
        if(!btCsrLegacyProduct.csrFuApply())
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;

    }
}
