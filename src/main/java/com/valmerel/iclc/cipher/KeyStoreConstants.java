/*
 * Default KeyStore type, JCEKS, for creating or loading key stores.
 */
package com.valmerel.iclc.cipher;

public final class KeyStoreConstants {
    public static final String DEFAULT_KEY_STORE_TYPE = "JCEKS";

    private KeyStoreConstants() {}
}
