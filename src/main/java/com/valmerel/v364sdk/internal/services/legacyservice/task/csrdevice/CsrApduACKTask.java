/*
 * Wraps a single csrApduACK call on the product in a Callable<Void>, so it can be submitted to an
 * executor.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;

import java.util.concurrent.Callable;

public class CsrApduACKTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    public CsrApduACKTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public Void call() throws Exception {
        // No result is checked here: only an exception thrown by csrApduACK signals failure.
        btCsrLegacyProduct.csrApduACK();
        return null;
    }
}
