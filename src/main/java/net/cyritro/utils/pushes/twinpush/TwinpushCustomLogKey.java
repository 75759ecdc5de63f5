package net.cyritro.utils.pushes.twinpush;

/**
 * A key and its value added to the crash report of a TwinPush error.
 */
public class TwinpushCustomLogKey {

    private final String key;
    private final String value;

    public TwinpushCustomLogKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
