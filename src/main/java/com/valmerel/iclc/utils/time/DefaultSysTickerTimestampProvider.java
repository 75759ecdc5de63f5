/*
 * Milliseconds taken from System.nanoTime: monotonic, with an arbitrary origin, so only
 * differences are meaningful.
 */
package com.valmerel.iclc.utils.time;

public class DefaultSysTickerTimestampProvider implements ITimestampProvider {

    @Override
    public long getMs() {
        long nanos = System.nanoTime();
        long millis = (nanos / DateTimeConstants.ONE_MS_NANOS);

        return millis;
    }
}
