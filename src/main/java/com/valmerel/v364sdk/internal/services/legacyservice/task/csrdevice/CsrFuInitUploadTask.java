/*
 * Starts an upload on the CSR product for one file type and byte size, both fixed at construction.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuInitUploadTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    private long size;
    private int csrFuFileType;
    /**
     * The constructor takes the file type before the size, the same order csrFuInitUpload uses in
     * call. Neither value is range-checked here.
     */
    public CsrFuInitUploadTask(BtCsrLegacyProduct btCsrLegacyProduct,int csrFuFileType,long size){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.csrFuFileType = csrFuFileType;
        this.size=size;
    }
    @Override
    public Void call() throws Exception {
        // A false result becomes BT_CMD_FAILED.
        if(!btCsrLegacyProduct.csrFuInitUpload(csrFuFileType, size))
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;

    }
}
