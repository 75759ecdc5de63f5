/*
 * Sends one APDU data array to the CSR product as a Callable<Void>, turning a rejected exchange
 * into an exception.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrApduExchangeTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    private byte[] data;
    public CsrApduExchangeTask(BtCsrLegacyProduct btCsrLegacyProduct,byte[] data){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.data = data;
    }
    @Override
    public Void call() throws Exception {
        // A false result becomes BT_CMD_FAILED. The data array is passed as given, with no copy or
        // length check here.
        if(!btCsrLegacyProduct.csrApduExchage(data))
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;
    }
}
