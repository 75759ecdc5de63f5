/*
 * Request with a signature, a delta in seconds and a raw clock-data string.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteClockRequest extends HermesRequest {

    private long deltaMonotonicTimeSec;
    private String maintClockRawData;

    public WriteClockRequest(String signature, long deltaMonotonicTimeSec, String maintClockRawData) {
        super(signature);
        this.deltaMonotonicTimeSec = deltaMonotonicTimeSec;
        this.maintClockRawData = maintClockRawData;
    }

    /**
     * Returns deltaMonotonicTimeSec even though the getter's name speaks of an update delta; both
     * refer to the same stored long.
     */
    public long getDeltaUpdateSec() {
        return deltaMonotonicTimeSec;
    }

    public String getMaintClockRawData() {
        return maintClockRawData;
    }
}
