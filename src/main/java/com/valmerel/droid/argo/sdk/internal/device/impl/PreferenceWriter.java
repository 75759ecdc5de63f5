package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.content.SharedPreferences;

/**
 * Outlined preference helper used by the TUI settings.
 */
public final class PreferenceWriter {

    private PreferenceWriter() {
    }

    /**
     * Stores value (null removes the stored text) under key, synchronously.
     */
    public static void commitString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
