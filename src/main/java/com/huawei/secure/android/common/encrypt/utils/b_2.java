package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/**
 * Outlined log helper called under this name (DeviceUtils.appendExceptionAndLog): logs the message
 * under the tag as an error.
 */
public final class b_2 {

    private b_2() {
    }

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
