/*
 * Wraps the product's supported-classes query in a Callable, so it can be submitted to an executor
 * and can report failure by throwing.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrSysCmdSupportedClassesTask implements Callable<byte[]> {
    private BtCsrLegacyProduct btCsrLegacyProduct ;

    public CsrSysCmdSupportedClassesTask(BtCsrLegacyProduct btCsrLegacyProduct){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
    }
    @Override
    public byte[] call() throws Exception {
        byte[] buffer = btCsrLegacyProduct.csrSysCmdSupportedClasses();
        // Null is the only reply treated as failure, and it becomes BT_CMD_FAILED; a zero-length
        // array is returned unchanged.
        if (buffer == null) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Csr command Failed");
        }
        return buffer;
    }
}
