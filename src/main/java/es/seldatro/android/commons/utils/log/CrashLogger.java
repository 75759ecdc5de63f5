/*
 * A lazily created singleton that forwards log lines, custom keys and non-fatal exceptions to
 * Firebase Crashlytics. Each message is formatted as tag:message, with the throwable's toString
 * appended when one is given. Only the three-argument log also writes a warning to Android's
 * Logcat.
 */
package es.seldatro.android.commons.utils.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {

    private static volatile CrashLogger mInstance = null;

    private CrashLogger() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static CrashLogger getInstance() {
        if (mInstance == null) {
            synchronized (CrashLogger.class) {
                if (mInstance == null) {
                    mInstance = new CrashLogger();
                }
            }
        }

        return mInstance;
    }

    public void addCustomKey(@NonNull String key, @NonNull String message) {
        getCrashlytics().setCustomKey(key, message);
    }

    @NonNull
    public FirebaseCrashlytics getCrashlytics() {
        // Looked up on every call rather than stored in this singleton.
        return FirebaseCrashlytics.getInstance();
    }

    public void log(@NonNull String tag, @NonNull String message) {
        getCrashlytics().log(tag + ":" + message);
    }

    public void log(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
        Log.w(tag, message, throwable);
        getCrashlytics().log(tag + ":" + message + ":" + throwable.toString());
    }

    /**
     * Builds a CrashLoggerException whose message is "tag: message", so Crashlytics records a
     * non-fatal with a stack trace at this call even when there is no throwable.
     */
    public void exception(@NonNull String tag, @NonNull String message) {
        Exception e = new CrashLoggerException(tag, message);
        getCrashlytics().log(tag + ":" + message + ":" + e.toString());
        getCrashlytics().recordException(e);
    }

    public void exception(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
        getCrashlytics().log(tag + ":" + message + ":" + throwable.toString());
        getCrashlytics().recordException(throwable);
    }

    public static final class CrashLoggerException extends Exception {
        private static final long serialVersionUID = 5330653471843968018L;

        private String mKey;
        private String mValue;

        public CrashLoggerException(String key, String value) {
            super(key + ": " + value);
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }

        public void setKey(String key) {
            mKey = key;
        }

        public void setValue(String value) {
            mValue = value;
        }
    }
}
