package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/**
 * Outlined log helper of DeviceUtils.appendExceptionAndLog: logs the message
 * under the tag as an error.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
