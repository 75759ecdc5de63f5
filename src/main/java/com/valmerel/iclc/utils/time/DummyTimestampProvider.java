/*
 * A clock that returns a value set by hand, for driving timeouts and stopwatches
 * deterministically. Access is synchronized so that updates made on one thread are seen on others.
 */
package com.valmerel.iclc.utils.time;

public class DummyTimestampProvider implements ITimestampProvider {

    private long dummyTs = 0;

    public DummyTimestampProvider() {
    }


    public synchronized long getDummyTs() {
        return dummyTs;
    }


    @Override
    public synchronized long getMs() {
        return dummyTs;
    }


    public synchronized void setDummyTs(long value) {
        dummyTs = value;
    }

}
