/*
 * Sends one command byte with its data through csrHermesCommand and returns the product's response
 * bytes from call.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrHermesCommandTask implements Callable<byte[]> {

    private BtCsrLegacyProduct btCsrLegacyProduct;
    private byte csrCmd;
    private byte[] data;

    public CsrHermesCommandTask(BtCsrLegacyProduct btCsrLegacyProduct, byte cmd, byte[] data){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.csrCmd = cmd;
        this.data = data;
    }

    @Override
    public byte[] call() throws Exception {
        byte[] response;
        // A null response becomes BT_CMD_FAILED, so callers of this task never receive null. Any
        // non-null array, even an empty one, is passed back unchanged.
        if ((response=btCsrLegacyProduct.csrHermesCommand(csrCmd, data))==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return response;
    }
}
