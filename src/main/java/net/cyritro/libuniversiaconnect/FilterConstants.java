/*
 * Maps filter key 0 to the name "_all" in a one-slot SparseArray that is filled once at class
 * load.
 */
package net.cyritro.libuniversiaconnect;

import android.util.SparseArray;

public final class FilterConstants {

    public static final SparseArray<String> filterNames;

    static {
        filterNames = new SparseArray<String>(1);
        filterNames.put(0, "_all");
    }

    private FilterConstants() {
    }
}
