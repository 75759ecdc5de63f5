/*
 * Uploads one block of bytes at a given offset through the CSR product, as a Callable<Void>.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuUploadBlockTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;

    /**
     * The array is stored by reference, so changes made to it before call runs are what gets
     * uploaded.
     */
    public final byte[] block;
    private long offset;
    public CsrFuUploadBlockTask(BtCsrLegacyProduct btCsrLegacyProduct, long offset, byte[] block){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.offset = offset;
        this.block = block;
    }
    @Override
    public Void call() throws Exception {
        // A false result becomes BT_CMD_FAILED.
        if(!btCsrLegacyProduct.csrFuUploadBlock(offset, block))
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;

    }
}
