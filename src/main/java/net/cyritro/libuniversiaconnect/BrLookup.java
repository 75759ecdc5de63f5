package net.cyritro.libuniversiaconnect;

import android.util.SparseArray;

/**
 * Binding-variable names of this module, by BR id (see {@link BR}).
 */
final class BrLookup {
    static final SparseArray<String> keys = new SparseArray<>(2);

    static {
        keys.put(BR._all, "_all");
        keys.put(BR.challenges, "challenges");
    }

    private BrLookup() {
    }
}
