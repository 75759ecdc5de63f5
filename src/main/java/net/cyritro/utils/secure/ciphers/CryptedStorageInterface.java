/*
 * Contract for keyed byte storage split into USER and APP stores, initialised first, then read,
 * written or removed.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;

public interface CryptedStorageInterface {

    boolean initStoreAndKeys(Context context);

    void setData(PrefsType type, String key, byte[] plainData);

    byte[] getData(PrefsType type, String key);

    void remove(PrefsType type, String key);

    enum PrefsType {
         USER, APP
    }
}
