/*
 * Hands a value from one thread to another through an AtomicReference that also serves as the
 * lock. awaitAndClearInfo waits on it until a value is present, satisfiedRef turns false, or
 * timeout ms pass as measured by timeProvider. It then takes the value out, leaving null behind.
 * setAndNotifyInfo stores a value and wakes every waiter.
 */
package com.valmerel.io.btle.driver.core.utils;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncInterchangeUtils
{
    private AsyncInterchangeUtils()
    {
    }

    public static <T> T awaitAndClearInfo(
        AtomicReference<T> infoRef,
        int timeout,
        ITimestampProvider timeProvider,
        AtomicBoolean satisfiedRef
    )
        throws IllegalArgumentException, InterruptedException
    {
        ArgUtils.assertNotNull(infoRef);
        ArgUtils.assertUInt(timeout);
        ArgUtils.assertNotNull(timeProvider);
        ArgUtils.assertNotNull(satisfiedRef);

        final long start = timeProvider.getMs();
        long currWait = timeout;
        final long maxTime = start + currWait;

        synchronized ( infoRef )
        {
            while ( (currWait >= 0) && satisfiedRef.get() && (infoRef.get() == null) )
            {
                // Object.wait(0) would block with no limit, so a remaining time of exactly 0 is
                // turned into a 1 ms wait.
                if ( currWait == 0 )
                {
                    currWait = 1;
                }

                infoRef.wait(currWait);
                currWait = maxTime - timeProvider.getMs();
            }

            return infoRef.getAndSet(null);
        }
    }

    public static <T> void setAndNotifyInfo(
        AtomicReference<T> infoRef,
        T info
    )
        throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(infoRef);

        synchronized ( infoRef )
        {
            infoRef.set(info);

            infoRef.notifyAll();
        }
    }
}
