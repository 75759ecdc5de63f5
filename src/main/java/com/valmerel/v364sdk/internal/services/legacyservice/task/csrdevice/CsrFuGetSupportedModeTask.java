/*
 * Fetches the modes the CSR product reports as supported and returns that int array from call.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuGetSupportedModeTask implements Callable<int[]> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    public CsrFuGetSupportedModeTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public int[] call() throws Exception {
        int[] response;
        // A null array becomes BT_CMD_FAILED. Any other array, including an empty one, is returned
        // without change.
        if ((response = btCsrLegacyProduct.csrFuGetSupportedMode())==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return response;

    }
}
