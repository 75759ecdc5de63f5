package com.valmerel.droid.argo.sdk.internal.prefs;

import com.valmerel.droid.argo.sdk.internal.prefs.impl.StorageTxtFile;

public interface IArgoPreferences {

    /**
     * Store preferences entries from volatile memory to the given file on device
     * 
     * @throws ArgoPreferencesException
     *             on issues storing the preferences
     */
    void backup(StorageTxtFile storageTxtFile) throws IllegalArgumentException, ArgoPreferencesException;

    /**
     * Deletes the stored preferences as well as all preferences entries in volatile memory
     * 
     * @throws ArgoPreferencesException
     *             on issues deleting the preferences
     */
    void delete() throws ArgoPreferencesException;

    /**
     * Gets the value of the entry with the given key.
     * 
     * @return null, if entry with key is not present in preferences
     * 
     * @throws IllegalArgumentException
     *             if key is null or empty
     */
    String getValue(String key) throws IllegalArgumentException;

    /**
     * Load (and restore) stored preferences
     * 
     * @throws ArgoPreferencesException
     *             an error loading them occurred
     */
    boolean load() throws ArgoPreferencesException;

    /**
     * Set a preferences entry with the given key and value. If key is already present, the value is replaced. To remove an entry
     * use {@link #removeValue(String)}.
     * 
     * @param key
     *            name of entry
     * @param value
     *            new value
     * 
     * @throws IllegalArgumentException
     *             on key is null or empty
     */
    void putValue(String key, String value) throws IllegalArgumentException;

    /**
     * Removes an entry from the preferences in memory (not in permanent storage)
     * 
     * @param key
     *            name of entry to remove
     * 
     * @throws IllegalArgumentException
     *             if key is null or empty
     */
    void removeValue(String key) throws IllegalArgumentException;

    /**
     * Restore preferences entries into volatile memory from the given file on device
     * 
     * @throws ArgoPreferencesException
     *             on issues restoring the preferences
     */
    void restore(StorageTxtFile storageTxtFile) throws IllegalArgumentException, ArgoPreferencesException;

    /**
     * Store preferences entries stored in volatile memory into permanent storage
     * 
     * @throws ArgoPreferencesException
     *             on issues storing the preferences
     */
    void store() throws ArgoPreferencesException;
}
