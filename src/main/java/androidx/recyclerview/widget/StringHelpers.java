package androidx.recyclerview.widget;

import android.os.Bundle;

/**
 * Helpers of the app: a Bundle holding one string entry, and a string with a char appended.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String append(String str, char c) {
        return str + c;
    }
}
