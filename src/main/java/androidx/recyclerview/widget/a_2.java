package androidx.recyclerview.widget;

import android.os.Bundle;

/**
 * Outlined string helpers called under this name (BCD string codec, app.bridge.TextBridge,
 * NotificationUtils).
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The prefix followed by the character.
     */
    public static String q(String prefix, char c) {
        return prefix + c;
    }

    /**
     * A new builder starting with the text.
     */
    public static StringBuilder t(String str) {
        return new StringBuilder(str);
    }

    /**
     * A bundle holding the one string value under the key.
     */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
