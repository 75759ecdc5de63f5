package com.caltemex.utils.secure.ciphers;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltemex.utils.logs.AppLog;

import java.nio.charset.StandardCharsets;

import net.cyritro.libuniversiacore.StringUtils;

/**
 * Keeps encrypted values in two private preference files, one for user data and one for app data,
 * and encrypts and decrypts them with a single CryptManager.
 */
public class CryptographyHelper implements CryptedStorageInterface {

    private static final String logTag = CryptographyHelper.class.getSimpleName();

    private CryptManager cryptManager;
    private SharedPreferences userPrefs;
    private SharedPreferences appPrefs;

    public enum PrefsType {
        USER,
        APP;
    }


    //##############################################################################################
    //                                      CONSTRUCTORS & INITS
    //##############################################################################################

    /**
     * It opens the preferences files where our encoded information is stored and creates the
     * cryptor used to encode it.
     *
     * @param context : context is needed to open the Shared Preferences.
     */
    public CryptographyHelper(Context context) {
        // The preference files are opened before the cryptor is built. If either step throws, the
        // error is only logged and the remaining fields stay null.
        try {
            initStoreAndKeys(context);
            cryptManager = new CryptManager("com.example.campusapp");

        } catch (Exception e) {
            AppLog.e(logTag, "PasswordStorage initialisation error:" + e.getMessage(), e);
        }
    }

    //##############################################################################################
    //                                      PROTECTED METHODS
    //##############################################################################################


    protected CryptManager getAESCryptor() {
        return cryptManager;
    }


    //##############################################################################################
    //                                  IMPLEMENT CryptedStorageInterface
    //##############################################################################################


    /**
     * This method opens the user and app Shared Preferences files.
     *
     * @param context : we need the context to open the preferences.
     * @return always true.
     */
    @Override
    public boolean initStoreAndKeys(Context context) {
        // MODE_PRIVATE limits both files to this app's user ID. Renaming either file name would
        // orphan values already stored under the old one.
        userPrefs = context.getSharedPreferences("PREFS_USER", Context.MODE_PRIVATE);
        appPrefs = context.getSharedPreferences("PREFS_APP", Context.MODE_PRIVATE);
        return true;
    }

    /**
     * this method takes the data encrypt it and store it in the Shared Preferences
     *
     * @param prefsType : the store where the data will be saved.
     * @param key:      string to identify the stored data.
     * @param data      : bytes array.
     */
    @Override
    public void setData(PrefsType prefsType, String key, byte[] data) {
        try {
            // The bytes become a String here, so the stored value is the encrypted text, not raw
            // bytes. Any exception is logged and nothing is written.
            String encryptedString = cryptManager.encrypt(new String(data));
            // apply() writes asynchronously, so a read immediately after sees the in-memory value
            // but the disk write may still be pending.
            getSuitablePrefs(prefsType).edit().putString(key, encryptedString).apply();
        } catch (Exception e) {
            AppLog.e(logTag, "setData: " + e.getMessage());
        }
    }


    /**
     * This method will try to decrypt the given data key.
     *
     * @param prefsType : the store from where we want to take the data.
     * @param key:get data using this key.
     * @return byte data.This could be null in case there is not any data.
     */
    @Override
    public byte[] getData(PrefsType prefsType, String key) {
        try {
            // The value read here is still encrypted; null means the key was never stored or has
            // been removed.
            String decryptedString = getSuitablePrefs(prefsType).getString(key, null);
            // Both a missing value and an empty stored string give null without calling decrypt.
            // Decrypted text is returned as UTF-8 bytes.
            return StringUtils.isEmptyOrNull(decryptedString) ? null : cryptManager.decrypt(decryptedString).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLog.e(logTag, "getData: " + e.getMessage());
        }
        // This is also reached when decryption throws, so callers cannot tell a failed decrypt
        // from a missing key.
        return null;
    }

    /**
     * This method will try to remove the given data key.
     *
     * @param prefsType : the store from where we want to remove the data.
     * @param key       : remove data using this key.
     */
    @Override
    public void remove(PrefsType prefsType, String key) {
        getSuitablePrefs(prefsType).edit().remove(key).apply();
    }

    //##############################################################################################
    //                                          GETTERS
    //##############################################################################################


    /**
     * This method allows to retrieve the appropiate Shared Preferences file according to the parameter.
     *
     * @param type : The preferences file you want to retrieve
     * @return the app prefs file for APP, or the user prefs file otherwise.
     */
    public SharedPreferences getSuitablePrefs(PrefsType type) {
        // Any value other than APP, including null, selects the user file.
        return type == PrefsType.APP ? appPrefs : userPrefs;
    }
}
