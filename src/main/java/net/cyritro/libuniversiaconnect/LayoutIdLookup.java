package net.cyritro.libuniversiaconnect;

import java.util.HashMap;

/**
 * Layout ids by data-binding root tag; this module has no data-binding layouts.
 */
final class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);

    private LayoutIdLookup() {
    }
}
