/*
 * Immutable pair of a swap-area flag and an application segment size, which the swap-data request
 * encodes as one flag byte plus four size bytes.
 */
package com.valmerel.csr.cmd.Firmware;

public class CsrSwapData {

    public CsrSwapData(boolean useSwapArea, long appSegmentSize) {
        this.useSwapArea = useSwapArea;
        this.appSegmentSize = appSegmentSize;
    }

    public long getAppSegmentSize() {
        return appSegmentSize;
    }

    public boolean isUseSwapArea() {
        return useSwapArea;
    }

    public final boolean useSwapArea;
    public final long appSegmentSize;
}
