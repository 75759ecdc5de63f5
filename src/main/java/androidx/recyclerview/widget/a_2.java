package androidx.recyclerview.widget;

import android.os.Bundle;

/**
 * Helper called under this name by the app: a Bundle holding one string entry.
 */
public final class a_2 {

    private a_2() {
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String q(String str, char c) {
        return str + c;
    }
}
