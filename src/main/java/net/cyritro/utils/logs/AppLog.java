package net.cyritro.utils.logs;

import android.util.Log;

/**
 * A logging wrapper for development; entries are only written while {@link #isNotRelease()}
 * is {@code true}.
 */
public final class AppLog {

    /**
     * The identifier of this unit for logging purposes.
     */
    public static final String TAG = "AppLog";

    /**
     * Every method below checks this first. Because it returns false, no method in this class
     * reaches android.util.Log.
     */
    private static boolean isNotRelease() {
        return false;
    }

    /**
     * Throwing here stops even a reflective call from creating an instance.
     */
    private AppLog() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The debug log level.
     *
     * @param tag the tag that identifies the log entry
     * @param msg the message to log
     */
    public static void d(String tag, String msg) {
        // Each single-message level passes tag and msg unchanged to the android.util.Log method of
        // the same level.
        if (isNotRelease()) {
            Log.d(tag, msg);
        }
    }

    /**
     * The error log level.
     *
     * @param tag the tag that identifies the log entry
     * @param msg the message to log
     */
    public static void e(String tag, String msg) {
        if (isNotRelease()) {
            Log.e(tag, msg);
        }
    }

    /**
     * The info log level.
     *
     * @param tag the tag that identifies the log entry
     * @param msg the message to log
     */
    public static void i(String tag, String msg) {
        if (isNotRelease()) {
            Log.i(tag, msg);
        }
    }

    /**
     * The verbose log level.
     *
     * @param tag the tag that identifies the log entry
     * @param msg the message to log
     */
    public static void v(String tag, String msg) {
        if (isNotRelease()) {
            Log.v(tag, msg);
        }
    }

    /**
     * The warning log level.
     *
     * @param tag the tag that identifies the log entry
     * @param msg the message to log
     */
    public static void w(String tag, String msg) {
        if (isNotRelease()) {
            Log.w(tag, msg);
        }
    }

    /**
     * The debug log level with an exception.
     *
     * @param tag the tag to identify this log entry with
     * @param msg the log message
     * @param t the exception to log
     */
    public static void d(String tag, String msg, Throwable t) {
        if (isNotRelease()) {
            Log.getStackTraceString(t);
        }
    }

    /**
     * The error log level with an exception.
     *
     * @param tag the tag to identify this log entry with
     * @param msg the log message
     * @param t the exception to log
     */
    public static void e(String tag, String msg, Throwable t) {
        if (isNotRelease()) {
            Log.getStackTraceString(t);
        }
    }

    /**
     * The info log level with an exception.
     *
     * @param tag the tag to identify this log entry with
     * @param msg the log message
     * @param t the exception to log
     */
    public static void i(String tag, String msg, Throwable t) {
        if (isNotRelease()) {
            Log.getStackTraceString(t);
        }
    }

    /**
     * The warning log level with an exception.
     *
     * @param tag the tag to identify this log entry with
     * @param msg the log message
     * @param t the exception to log
     */
    public static void w(String tag, String msg, Throwable t) {
        if (isNotRelease()) {
            Log.getStackTraceString(t);
        }
    }

    /**
     * The verbose log level with an exception; the stack trace is appended to the message.
     *
     * @param tag the tag to identify this log entry with
     * @param msg the log message
     * @param t the exception to log
     */
    public static void v(String tag, String msg, Throwable t) {
        if (isNotRelease()) {
            // The stack trace follows a line break in the same entry, so one entry holds both the
            // message and the trace.
            Log.v(tag, msg + "\n" + Log.getStackTraceString(t));
        }
    }
}
