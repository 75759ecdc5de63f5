package net.cyritro.libuniversiacore;

/**
 * Non-fatal error recorded in Crashlytics, named by a key and a message.
 */
public class AppFirebaseException extends Exception {

    private final String mKey;

    public AppFirebaseException(String key, String message) {
        super(key + ": " + message);
        this.mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
