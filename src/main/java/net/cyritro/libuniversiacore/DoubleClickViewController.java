package net.cyritro.libuniversiacore;

import android.os.SystemClock;

/**
 * Tells whether a click may go on: a second click within {@link OnSafeClickListener#MIN_CLICK_INTERVAL}
 * ms of the last allowed one is refused.
 */
public class DoubleClickViewController {

    private long mLastClickTime = 0;

    public boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < OnSafeClickListener.MIN_CLICK_INTERVAL) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }
}
