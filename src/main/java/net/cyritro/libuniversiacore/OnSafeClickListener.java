package net.cyritro.libuniversiacore;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click arriving less than {@link #MIN_CLICK_INTERVAL} ms after the
 * previous one handled by the same listener, so a double tap does not run an action twice.
 */
public abstract class OnSafeClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 600;

    private long mLastClickTime = 0;

    /** The click, once it passed the interval check; does nothing unless overridden. */
    public void onSafeClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onSafeClick(v);
    }
}
