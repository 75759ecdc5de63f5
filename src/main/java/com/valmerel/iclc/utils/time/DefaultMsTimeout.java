/*
 * A timeout that records a start time from its provider and reports expiry once more than the
 * period has elapsed on that provider's clock. reset restarts the count from the current time.
 */
package com.valmerel.iclc.utils.time;

import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultMsTimeout implements ITimeout {

    private final ITimestampProvider tsProvider;

    private final long periodMs;

    private long startMs;


    public DefaultMsTimeout(ITimestampProvider tsProvider, long timeoutPeriodMs) throws IllegalArgumentException {
        super();

        ArgUtils.assertNotNull(tsProvider);
        ArgUtils.assertUInt(timeoutPeriodMs);

        this.tsProvider = tsProvider;
        this.periodMs = timeoutPeriodMs;

        // Counting starts at construction, so a new timeout is already running.
        startMs = tsProvider.getMs();
    }


    @Override
    public long getPeriodMs() {
        return periodMs;
    }


    @Override
    public boolean isExpired() {
        long currMs = tsProvider.getMs();

        long elapsedTimeMs = (currMs - startMs);

        // A clock that moves backwards counts as expired rather than leaving the timeout waiting
        // indefinitely.
        if (elapsedTimeMs < 0)      // (backward skew)
            return true;

        // Expires only when elapsed time is strictly greater than the period. A 0 ms period is
        // therefore still unexpired at 0 ms elapsed and expired at 1 ms.
        return !(elapsedTimeMs <= periodMs);
    }


    @Override
    public void reset() {
        startMs = tsProvider.getMs();
    }

}
