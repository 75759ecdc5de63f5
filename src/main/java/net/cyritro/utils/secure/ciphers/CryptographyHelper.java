/*
 * Keeps encrypted string values in two private SharedPreferences files, one per PrefsType. The
 * constructor opens both files before building the CryptManager. setData turns bytes into a
 * String, encrypts it and stores the result under the key, and getData reverses that, returning
 * the plain text as UTF-8 bytes. Failures in either method are logged and swallowed.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

/**
 * This class encapsulates all the functionality for password storage.
 */
public class CryptographyHelper implements CryptedStorageInterface {

    private static final String TAG = "CryptographyHelper";

    private SharedPreferences mPreferencesUser;
    private SharedPreferences mPreferencesApp;

    /**
     * Stays null if construction fails; getData and setData then throw a NullPointerException that
     * their catch logs, so reads return an empty array and writes are dropped.
     */
    private CryptManager mCrypto = null;

    public CryptographyHelper(Context context) {
        try {
            initStoreAndKeys(context);
            mCrypto = new CryptManager("net.cyritro.ucomillas");
        } catch (Exception e) {
            AppLog.e(TAG, "PasswordStorage initialisation error:" + e.getMessage(), e);
        }
    }

    public final CryptManager getCrypto() {
        return mCrypto;
    }

    @Override
    public byte[] getData(PrefsType type, String key) {
        try {
            String hexString = getSuitablePrefs(type).getString(key, null);
            // A missing or empty stored value skips decryption and falls through to the empty
            // array.
            if (! StringUtils.isEmptyOrNull(hexString)) {
                return mCrypto.decrypt(hexString).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception ex) {
            LogHelpers.logWarning(ex, new StringBuilder("getData: "), TAG);
        }
        return new byte[0];
    }

    public SharedPreferences getSuitablePrefs(PrefsType type) {
        // Any type other than APP, including null, selects the user store.
        return (type == PrefsType.APP)? mPreferencesApp : mPreferencesUser;
    }

    @Override
    public boolean initStoreAndKeys(Context context) {
        mPreferencesUser = context.getSharedPreferences("PREFS_USER", Context.MODE_PRIVATE);
        mPreferencesApp = context.getSharedPreferences("PREFS_APP", Context.MODE_PRIVATE);
        return true;
    }

    @Override
    public void remove(PrefsType type, String key) {
        // Removal uses no cipher, so it works even when mCrypto is null; apply() commits
        // asynchronously.
        getSuitablePrefs(type).edit().remove(key).apply();
    }

    @Override
    public void setData(PrefsType type, String key, byte[] clearData) {
        try {
            String encryptedData = mCrypto.encrypt(new String(clearData));
            getSuitablePrefs(type).edit().putString(key, encryptedData).apply();
        } catch (Exception ex) {
            LogHelpers.logWarning(ex, new StringBuilder("setData: "), TAG);
        }
    }
}
