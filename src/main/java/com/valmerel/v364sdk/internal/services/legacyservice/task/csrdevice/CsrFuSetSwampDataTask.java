/*
 * Passes a swap-area flag and an application segment size to csrFuSetSwampData as a
 * Callable<Void>.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task.csrdevice;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class CsrFuSetSwampDataTask implements Callable<Void> {
    private BtCsrLegacyProduct btCsrLegacyProduct;
    private boolean useSwampArea;
    private long appSegmentSize;
    public CsrFuSetSwampDataTask(BtCsrLegacyProduct btCsrLegacyProduct, boolean useSwampArea, long appSegmentSize){
        this.btCsrLegacyProduct = btCsrLegacyProduct;
        this.useSwampArea = useSwampArea;
        this.appSegmentSize = appSegmentSize;
    }
    @Override
    public Void call() throws Exception {
        // Only a null result counts as failure and becomes BT_CMD_FAILED. A non-null result is
        // dropped, since the task always yields null when it succeeds.
        if(btCsrLegacyProduct.csrFuSetSwampData(useSwampArea, appSegmentSize)==null)
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,"Csr command Failed");

        return null;

    }
}
