// Stand-in for the TwinPush SDK (not served by any registry): its string helper.
package com.ralsania.twinpush.sdk.logging;

public final class Strings {
    private Strings() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
