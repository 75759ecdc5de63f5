package net.cyritro.utils.views;

import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * Decides when to ask the user to rate the app: after some launches, at most a few times, with
 * days between asks, and never once the user answered.
 */
public final class RateDialogUtils {

    static final int MIN_LAUNCHES = 5;
    static final int MAX_TIMES_SHOWN = 3;
    static final long MIN_MS_BETWEEN = 7L * 24 * 60 * 60 * 1000;

    private static RateDialogUtils sInstance;

    public static synchronized RateDialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new RateDialogUtils();
        }
        return sInstance;
    }

    public boolean mustShow() {
        AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
        return !prefs.getUserRated()
                && prefs.getLaunchAppCount() >= MIN_LAUNCHES
                && prefs.getDialogShownCount() < MAX_TIMES_SHOWN
                && System.currentTimeMillis() - prefs.getTsDialogShown() >= MIN_MS_BETWEEN;
    }
}
