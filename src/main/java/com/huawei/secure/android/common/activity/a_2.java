package com.huawei.secure.android.common.activity;

import android.util.Log;

/**
 * Outlined log helper called under this name (DeviceUtils.appendExceptionAndReport): logs the
 * message under the tag as a warning; the flag is passed on by the caller and not used here.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(String tag, String msg, boolean flag) {
        Log.w(tag, msg);
    }
}
