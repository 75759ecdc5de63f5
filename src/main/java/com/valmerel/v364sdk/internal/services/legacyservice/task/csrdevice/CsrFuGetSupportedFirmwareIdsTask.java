/*
 * Fetches the supported firmware ids from the CSR product as a list of byte arrays and returns
 * that list from call.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CsrFuGetSupportedFirmwareIdsTask implements Callable<ArrayList<byte[]>> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    public CsrFuGetSupportedFirmwareIdsTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public ArrayList<byte[]> call() throws Exception {
        ArrayList<byte[]> response;
        // Only a null list becomes BT_CMD_FAILED. An empty list passes the check and is returned
        // unchanged, with no copy made.
        if ((response = btCsrLegacyProduct.csrFuGetSupportedFirmwareIds())==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return response;

    }
}
