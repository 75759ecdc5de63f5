/*
 * Keeps string key/value preferences in an in-memory map and persists them as one encrypted
 * string. Saving serializes the map to JSON with Gson, encrypts it with AesDataCrypto, and writes
 * the Base64 text either into SharedPreferences under PREF_KEY (store) or into a StorageTxtFile
 * (backup). Loading reverses these steps and replaces the map's whole contents. putValue,
 * removeValue and getValue touch only the map, so changes reach storage only after store() or
 * backup().
 */
package com.valmerel.droid.argo.sdk.internal.prefs.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerel.droid.argo.sdk.internal.prefs.ArgoPreferencesException;
import com.valmerel.droid.argo.sdk.internal.prefs.IArgoPreferences;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CipheredArgoPreferences implements IArgoPreferences {

    public static final String PREF_KEY = "ISEO_PREFERENCES";

    private final AesDataCrypto dataCrypto;

    /**
     * The working copy that all reads and writes use; it is a plain HashMap with no
     * synchronization.
     */
    private final Map<String, String> keyValueMap = new HashMap<>();

    private final SharedPreferences sharedPrefs;

    /**
     * 
     * @throws IllegalArgumentException
     *             if sharedPrefs or dataCrypto is null
     */
    public CipheredArgoPreferences(SharedPreferences sharedPrefs, AesDataCrypto dataCrypto) throws IllegalArgumentException {

        ArgUtils.assertNotNull(sharedPrefs);
        ArgUtils.assertNotNull(dataCrypto);

        this.sharedPrefs = sharedPrefs;
        this.dataCrypto = dataCrypto;
    }

    /**
     * The map is cleared and refilled only after decryption and JSON parsing both succeed, so a
     * failure leaves the previous entries in place.
     */
    private void decrypeAndDecodePrefs(String encodedAndEncrypted) throws ArgoPreferencesException {

        final Map<String, String> loadedMap;

        try {

            final String preferencesJsonStr = dataCrypto.decryptString(encodedAndEncrypted);

            // The anonymous TypeToken subclass keeps the generic Map<String, String> type that
            // Gson needs to build the map; Map.class alone would lose the type parameters.
            final Type type = new TypeToken<Map<String, String>>() {
            }.getType();

            final Gson gson = new Gson();

            loadedMap = gson.fromJson(preferencesJsonStr, type);
        }
        catch (CodecException | RuntimeException e) {

            // Runtime failures such as malformed JSON are wrapped together with CodecException, so
            // callers handle a single checked type.
            throw new ArgoPreferencesException("Failed to decode preferences", e);
        }

        keyValueMap.clear();
        keyValueMap.putAll(loadedMap);
    }

    private String encodeAndEncryptPrefs() throws ArgoPreferencesException {

        try {

            final Gson gson = new Gson();

            final String preferencesJson = gson.toJson(keyValueMap);

            final String encryptedAndEncoded = dataCrypto.encryptString(preferencesJson);

            return encryptedAndEncoded;
        }
        catch (RuntimeException | CodecException e) {

            throw new ArgoPreferencesException("Failed to encode preferences", e);
        }
    }

    @Override
    public void backup(StorageTxtFile txtBackupFile) throws IllegalArgumentException, ArgoPreferencesException {

        ArgUtils.assertNotNull(txtBackupFile);

        // Encoding happens before the file is touched, so an encoding failure throws before
        // saveFile is ever called.
        final String encodedAndEncrypted = encodeAndEncryptPrefs();

        try {

            txtBackupFile.saveFile(encodedAndEncrypted);
        }
        catch (IOException | RuntimeException e) {

            throw new ArgoPreferencesException("failed to store preferences in backup file", e);
        }
    }

    @Override
    public void delete() throws ArgoPreferencesException {

        try {
            final SharedPreferences.Editor prefEditor = sharedPrefs.edit();

            prefEditor.remove(PREF_KEY);

            // apply() queues the removal asynchronously. The map is cleared only if the editor
            // calls did not throw.
            prefEditor.apply();

            keyValueMap.clear();
        }
        catch (RuntimeException e) {

            throw new ArgoPreferencesException("Failed to delete", e);
        }
    }

    @Override
    public String getValue(String key) throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(key);

        // Null means either an absent key or a key stored with a null value; the two cases cannot
        // be told apart here.
        final String value = keyValueMap.get(key);

        return value;
    }

    @Override
    public boolean load() throws ArgoPreferencesException {

        // The "" default makes a missing key and an empty stored string behave alike: both return
        // false and leave the map unchanged.
        final String encodedAndEncrypted = sharedPrefs.getString(PREF_KEY, "");

        if (encodedAndEncrypted == null || encodedAndEncrypted.isEmpty()) {

            return false;
        }

        // A stored value that cannot be decrypted or parsed, for example under a different key,
        // throws instead of returning false.
        decrypeAndDecodePrefs(encodedAndEncrypted);

        return true;
    }

    @Override
    public void putValue(String key, String value) throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(key);

        // A null value is accepted, and a later getValue returns null for it.
        keyValueMap.put(key, value);
    }

    @Override
    public void removeValue(String key) throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(key);

        // Removing a key that is not present does nothing.
        keyValueMap.remove(key);
    }

    @Override
    public void restore(StorageTxtFile txtBackupFile) throws IllegalArgumentException, ArgoPreferencesException {

        ArgUtils.assertNotNull(txtBackupFile);

        final String encodedAndEncrypted;

        try {
            // Read errors are wrapped. The content then goes through the same decrypt-and-replace
            // path as load().
            encodedAndEncrypted = txtBackupFile.readFile();
        }
        catch (IOException e) {

            throw new ArgoPreferencesException("Failed to load preferences from backup file", e);
        }

        decrypeAndDecodePrefs(encodedAndEncrypted);
    }

    @Override
    public void store() throws ArgoPreferencesException {

        // apply() persists asynchronously, so this method returns before the write reaches disk.
        final String encodedAndEncrypted = encodeAndEncryptPrefs();

        final SharedPreferences.Editor prefEditor = sharedPrefs.edit();

        prefEditor.putString(PREF_KEY, encodedAndEncrypted);
        prefEditor.apply();
    }

}
