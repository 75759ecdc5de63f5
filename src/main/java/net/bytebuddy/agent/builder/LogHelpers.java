package net.bytebuddy.agent.builder;

import android.os.Bundle;

import net.cyritro.utils.logs.AppLog;

/**
 * Outlined logging helpers of the app's classes: an error message built from a prefix and a cause.
 */
public final class LogHelpers {

    private LogHelpers() {
    }

    /** Logs a warning: the prefix followed by the exception's message. */
    public static void logWarning(Exception e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        AppLog.w(tag, prefix.toString());
    }

    /** Logs an error: the prefix followed by the message. */
    public static void logError(String prefix, String message, String tag) {
        AppLog.e(tag, prefix + message);
    }

    /** Analytics parameters from two key/value pairs. */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
