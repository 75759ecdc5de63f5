package net.bytebuddy.agent.builder;

import net.cyritro.utils.logs.AppLog;

/**
 * Outlined logging helpers of the app's classes: an error message built from a prefix and a cause.
 */
public final class a_2 {

    private a_2() {
    }

    /** Logs a warning: the prefix followed by the exception's message. */
    public static void w(Exception e, StringBuilder prefix, String tag) {
        prefix.append(e.getMessage());
        AppLog.w(tag, prefix.toString());
    }

    /** Logs an error: the prefix followed by the message. */
    public static void x(String prefix, String message, String tag) {
        AppLog.e(tag, prefix + message);
    }
}
