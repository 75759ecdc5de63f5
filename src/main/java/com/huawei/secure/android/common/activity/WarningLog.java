package com.huawei.secure.android.common.activity;

import android.util.Log;

/**
 * Outlined log helper of DeviceUtils.appendExceptionAndReport: logs the
 * message under the tag as a warning; the flag is passed on by the caller and not used here.
 */
public final class WarningLog {

    private WarningLog() {
    }

    public static void warn(String tag, String msg, boolean flag) {
        Log.w(tag, msg);
    }
}
