/*
 * Sends a data payload through csrPing and returns whatever bytes the CSR product answers with.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrPingTask implements Callable<byte[]> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    private byte[] data;
    public CsrPingTask(BtCsrLegacyProduct btCsrLegacyProduct, byte[] data){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.data = data;
    }

    @Override
    public byte[] call() throws Exception {
        byte[] response;
        // A null answer becomes BT_CMD_FAILED. Otherwise the answer array is returned directly,
        // without copying or comparing it with the sent data.
        if ((response=btCsrLegacyProduct.csrPing(data))==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return response;
    }
}
