/*
 * Creates DefaultMsTimeout instances that all share one timestamp provider, so every timeout it
 * produces measures time on the same clock.
 */
package com.valmerel.iclc.utils.time;

import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultTimeoutFactory implements ITimeoutFactory {

    public final ITimestampProvider timestampProvider;

    public DefaultTimeoutFactory(ITimestampProvider timestampProvider) throws IllegalArgumentException {
        ArgUtils.assertNotNull(timestampProvider);

        this.timestampProvider = timestampProvider;
    }


    @Override
    public ITimeout create(long timeoutPeriodMs) throws IllegalArgumentException {
        // Each timeout starts counting when it is created, and negative periods throw
        // IllegalArgumentException.
        return new DefaultMsTimeout(timestampProvider, timeoutPeriodMs);
    }


    public ITimestampProvider getTimestampProvider() {
        return timestampProvider;
    }

}
