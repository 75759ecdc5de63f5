// Stand-in for the TwinPush SDK (not served by any registry): its logger, on android.util.Log.
package com.ralsania.twinpush.sdk.logging;

import android.util.Log;

public final class Ln {
    private static final String TAG = "TwinPush";

    private Ln() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
