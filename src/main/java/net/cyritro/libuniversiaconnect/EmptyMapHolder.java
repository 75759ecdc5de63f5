/*
 * Keeps one empty raw HashMap that is built once at class load and shared by every reader; it
 * stays mutable.
 */
package net.cyritro.libuniversiaconnect;

import java.util.HashMap;

public final class EmptyMapHolder {
    private EmptyMapHolder() {
    }

    public static final HashMap emptyMap;

    static {
        emptyMap = new HashMap(0);
    }
}
