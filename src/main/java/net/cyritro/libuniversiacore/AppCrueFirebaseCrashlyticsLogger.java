package net.cyritro.libuniversiacore;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppCrueFirebaseCrashlyticsLogger {

    private final String TAG = "AppCrueFBCrashLogger";
    private static volatile AppCrueFirebaseCrashlyticsLogger mInstance;
    private FirebaseCrashlytics mFirebaseCrashlytics;

    public static final String MESSAGE_KEY = "Message";
    public static final String URL = "Url";

    /**
     * Double-checked locking on a volatile field creates one shared instance.
     */
    public static AppCrueFirebaseCrashlyticsLogger getInstance() {
        if (mInstance == null) {
            synchronized (AppCrueFirebaseCrashlyticsLogger.class) {
                if (mInstance == null) {
                    mInstance = new AppCrueFirebaseCrashlyticsLogger();
                }
            }
        }
        // Every call refreshes the Crashlytics handle, so callers always use the current one.
        mInstance.mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
        return mInstance;
    }

    private AppCrueFirebaseCrashlyticsLogger() {}

    /**
     * Logs a "key: value" message to Crashlytics.
     * @param key
     * @param value
     */
    public void logMessage(String key, String value){
        mFirebaseCrashlytics.log(key+": "+value);
    }

    /**
     * Records a non-fatal event described by a throwable.
     * @param key
     * @param value
     */
    public void logException(String key, String value){
        mFirebaseCrashlytics.recordException(new AppFirebaseException(key, value));
    }

    /**
     * Records a custom throwable.
     * @param exception
     */
    public void logException(AppFirebaseException exception) {
        String message = exception.getMessage();
        mFirebaseCrashlytics.recordException(exception);
    }

    /**
     * Custom key/value string pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, String value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }

    /**
     * Custom key/value boolean pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, boolean value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }

    /**
     * Custom key/value double pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, double value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }

    /**
     * Custom key/value float pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, float value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }

    /**
     * Custom key/value int pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, int value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }

    /**
     * Custom key/value long pair that will appear with any subsequent exceptions that you record
     * @param key
     * @param value
     */
    public AppCrueFirebaseCrashlyticsLogger addCustomKey(@NonNull String key, long value) {
        mFirebaseCrashlytics.setCustomKey(key, value);
        return mInstance;
    }



}
