/*
 * Gives a monotonic time in whole seconds from Android's elapsed-realtime counter, which counts
 * deep sleep and ignores wall-clock changes.
 */
package com.valmerel.v364droidsdk.service.model;

import android.os.SystemClock;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;

public class DroidMonotonicClock implements IMonotonicClock {
    @Override
    public long getCurrentSecTime() {
        final long currentTimeMs = SystemClock.elapsedRealtime();
        return currentTimeMs / 1000; // NB; truncated value (s)
    }
}
