/*
 * Writes verbose messages to the Android log under a fixed tag, gated by a process-wide bit mask
 * that is read once when the class loads.
 */
package app.debug.log;

import android.util.Log;

public final class DebugLogger {
    private static final int LOG_INFO = 16;
    private static int debugFlags;
    private final String tag;

    /* The log mask can be overridden with the DEBUGFLAG system property. */
    static {
        // The default 12 is 8 + 4, so bit 16 is clear and verbose output stays off unless
        // DEBUGFLAG sets that bit, for example with 16 or 28.
        debugFlags = 12;
        // Integer.getInteger returns null when the property is unset or not a valid integer, which
        // keeps the default.
        if (Integer.getInteger("DEBUGFLAG") != null) {
            debugFlags = Integer.getInteger("DEBUGFLAG");
        }
    }

    public DebugLogger(String tag) {
        // Tags longer than 23 characters are cut to their first 23, so a 30-character tag loses
        // its last 7.
        String newTag = tag.length() > 23 ? tag.substring(0, 23) : tag;
        this.tag = newTag;
    }

    public final void logDebug(String message) {
    }

    public final void logError(String message) {
    }

    public final void logInfo(String message) {
    }

    public final void logVerbose(String message) {
        // Only bit 16 matters here, so any mask with that bit set, such as 16 or 31, enables
        // output whatever its other bits are.
        if ((debugFlags & LOG_INFO) == LOG_INFO) {
            Log.v(tag, message);
        }
    }

    public final void logWarn(String message) {
    }
}
