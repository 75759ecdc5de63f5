/*
 * Keeps the app's user and app settings, credentials and tokens behind one lazily created
 * singleton. Each public getter or setter picks a PrefsType and a PrefSharedKey, then calls the
 * private getPreference or setPreference. Those either go straight to the SharedPreferences that
 * getSuitablePrefs returns or, when the cipher flag is passed, write the value as text bytes
 * through CryptographyHelper.setData and read them back with getData. The helper is shared state
 * that only init assigns, so getInstance and then init must run before any other call.
 * Permission-dialog flags are kept as one JSON map string, and two disclaimer methods also post a
 * PromotionsEvent on the bus.
 */
package net.cyritro.utils.secure.ciphers;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.features.promotions.fragments.events.PromotionsEvent;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;

public class AppCrueCryptedPrefs {

    public static final String TAG = "AppCrueCryptedPrefs";
    /**
     * Kept in the plain USER preferences and read and written directly with the editor, not
     * through getPreference; an absent key reads as false.
     */
    private static final String IS_CREDENTIALS_SAVED_KEY = "is_creds_saved";
    /**
     * Created on the first getInstance call; init assigns the helper through this static
     * reference, so it must already be set when init runs.
     */
    private static AppCrueCryptedPrefs mInstance;
    /**
     * Null until init runs; almost every method below dereferences it, so those methods need init
     * to have been called first.
     */
    private CryptographyHelper mCriptedStorage;

    /**
     * Synchronized so that concurrent first calls share one instance; every later call returns the
     * same object.
     */
    public static synchronized AppCrueCryptedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new AppCrueCryptedPrefs();
        }
        return mInstance;
    }

    /**
     * Turns the JSON text kept under the permissions key into a map. Null input returns null
     * without parsing, and any parse error is logged and also gives null, because Jackson's
     * JsonProcessingException is an IOException. Callers must treat null as "no usable map".
     */
    private Map<Permissions,Boolean> deserializeMap(String permissions){
        TypeReference<HashMap<Permissions, Boolean>> typeRefHashMap = new TypeReference<HashMap<Permissions, Boolean>>() {};
        ObjectMapper mapper = new ObjectMapper();
        Map<Permissions,Boolean> map = null;
        if(permissions!=null){
            try {
                map = mapper.readValue(permissions, typeRefHashMap);
            } catch (IOException e) {
                AppLog.e(TAG, "deserializeMap: "+e.getMessage());
            }
        }
        return map;
    }

    private <T> Object getBooleanPreference(boolean cipheredValue, CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion){
        // Ciphered booleans come back as text. getCleanData yields "0" when nothing is stored, and
        // Boolean.parseBoolean returns true only for "true" in any case, so a missing ciphered
        // value reads as false, like the plain default.
        return cipheredValue ? Boolean.parseBoolean(getCleanData(prefsType, constKey, classAssertion)) :
                mCriptedStorage.getSuitablePrefs(prefsType).getBoolean(constKey, false);
    }



    /**
     * Get stored preference value using the native getter for plain values and the ciphered getter
     * when the cipher flag is set.
     *
     * @param classAssertion your requested var type expected class value. Only Float, Long, Integer,
     *                       Boolean and String are handled; any other class returns null.
     * @apiNote returns null if the stored value type does not match the requested one; non-existent
     * values return 0 for quantities, false for booleans and an empty String for strings.
     */
    private <T> T getPreference(CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion, boolean... ciphered) {
        // The flag is optional: with no extra argument, or with false, the value is read from
        // plain storage, so callers passing three arguments always read plain values.
        boolean isCiphered = ciphered.length > 0 && ciphered[0];
        // Stays null for any class outside the chain below and when a ClassCastException is
        // caught, which is why callers that unbox the result guard against null.
        T returnValue = null;
        try {
            if (classAssertion == Float.class) {
                returnValue = (T) getFloatPreference(isCiphered, prefsType, constKey, classAssertion);
            } else if (classAssertion == Long.class) {
                returnValue = (T) getLongPreference(isCiphered, prefsType, constKey, classAssertion);
            } else if (classAssertion == Integer.class) {
                returnValue = (T) getIntegerPreference(isCiphered, prefsType, constKey, classAssertion);
            } else if (classAssertion == Boolean.class) {
                returnValue = (T) getBooleanPreference(isCiphered, prefsType, constKey, classAssertion);
            } else if (classAssertion == String.class) {
                returnValue = (T) getStringPreference(isCiphered, prefsType, constKey, classAssertion);
            }

        } catch (ClassCastException e) {
            // Android's typed getters throw ClassCastException when the key holds another type,
            // for example getInt on a key saved with putString. Only that exception is caught;
            // NumberFormatException from the parse calls on ciphered text leaves this method.
            AppLog.e(TAG, "setGetPreference: " + e.getMessage() + " maybe has been ciphered and you try to get unciphered or vice-versa? " +
                    "check the setter method flag (cipher)");
        }
        return returnValue;
    }

    private <T> Object getFloatPreference(boolean cipheredValue, CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion) {
        // Example: ciphered text "2.5" parses to 2.5f. A missing ciphered entry becomes "0" and so
        // 0.0f, which matches the plain default.
        return cipheredValue ? Float.parseFloat(getCleanData(prefsType, constKey, classAssertion)) :
                mCriptedStorage.getSuitablePrefs(prefsType).getFloat(constKey, 0.0f);
    }

    private <T> Object getLongPreference(boolean cipheredValue, CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion) {
        // A missing value gives 0 on either branch: "0" is parsed on the ciphered path, and 0 is
        // the default on the plain one.
        return cipheredValue ? Long.parseLong(getCleanData(prefsType, constKey, classAssertion)) :
                mCriptedStorage.getSuitablePrefs(prefsType).getLong(constKey, 0);
    }

    private <T> Object getIntegerPreference(boolean cipheredValue, CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion) {
        // Integer.parseInt accepts only whole decimal text, so ciphered text such as "1.0" raises
        // NumberFormatException here.
        return cipheredValue ? Integer.parseInt(getCleanData(prefsType, constKey, classAssertion)) :
                mCriptedStorage.getSuitablePrefs(prefsType).getInt(constKey, 0);
    }

    private <T> Object getStringPreference(boolean cipheredValue, CryptedStorageInterface.PrefsType prefsType, String constKey, Class<T> classAssertion) {
        // The ciphered text is returned exactly as decoded; a missing value gives "" on both
        // branches.
        return cipheredValue ? getCleanData(prefsType, constKey, classAssertion) :
                mCriptedStorage.getSuitablePrefs(prefsType).getString(constKey, "");
    }

    /**
     * Reads the raw bytes kept for the key and decodes them with the platform default charset, the
     * same charset getBytes() uses in setPreference. Null, empty or blank-decoded data falls back
     * to a default that depends on the type: "" for String and "0" for every other class, so the
     * number parsers and parseBoolean always get text they accept. Example: nothing stored and
     * Integer.class gives "0", which getIntegerPreference turns into 0.
     */
    private String getCleanData(CryptedStorageInterface.PrefsType prefsType, String constKey, Class<? extends Object> classAssertion) {
        String decriptedData = "";
        byte[] cleanData = mCriptedStorage.getData(prefsType, constKey);
        if (cleanData != null && cleanData.length > 0) {
            decriptedData = new String(cleanData);
        }
        if (StringUtils.isEmptyOrNull(decriptedData)) {
            return classAssertion == String.class ? "" : "0";
        }
        return decriptedData;
    }

    /**
     * Stores the value ciphered as its String form when the cipher flag is set, otherwise with the
     * editor setter matching the provided class.
     */
    private <T> T setPreference(CryptedStorageInterface.PrefsType prefsType, String constKey,
                                Class<T> classAssertion, Object value, boolean... ciphered) {

        // Same optional-flag rule as getPreference. A value must be read with the flag it was
        // written with, because the two branches use different storage calls and getPreference
        // decodes each branch differently.
        boolean isCiphered = ciphered.length > 0 && ciphered[0];
        if (isCiphered) {
            // Any type is stored as its String.valueOf text; for example Integer 7 becomes "7" and
            // Boolean.TRUE becomes "true". The parse methods reverse this on read.
            String valueString = String.valueOf(value);
            mCriptedStorage.setData(prefsType, constKey, valueString.getBytes());
        } else {
            // The casts below unbox the value, so its runtime type must match classAssertion.
            // Passing an Integer with Float.class throws a ClassCastException, and nothing here
            // catches it.
            SharedPreferences.Editor editor = mCriptedStorage.getSuitablePrefs(prefsType).edit();
            if (classAssertion == Float.class) {
                editor.putFloat(constKey, (float) value);
            } else if (classAssertion == Integer.class) {
                editor.putInt(constKey, (int) value);
            } else if (classAssertion == String.class) {
                editor.putString(constKey, (String) value);
            } else if (classAssertion == Boolean.class) {
                editor.putBoolean(constKey, ((Boolean) value));
            } else if (classAssertion == Long.class) {
                editor.putLong(constKey, ((Long) value));
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees the new value. A class outside the chain
            // writes nothing, but apply still runs on the empty edit.
            editor.apply();
        }
        // Always null; the generic return carries no value and every caller ignores it.
        return null;
    }

    /**
     * Writes the map as indented JSON with Jackson's default pretty printer; on failure it logs
     * the error and returns null.
     */
    private String serializedMap(Map<Permissions,Boolean> dialogsDone){
        String stringValue = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            stringValue = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(dialogsDone);

        } catch (JsonProcessingException e) {

            AppLog.e(TAG, "serializedMap: "+e.getMessage());
        }
        return stringValue;
    }

    /**
     * Removes only the plain SharedPreferences entry. Ciphered entries are removed through
     * mCriptedStorage.remove, which is why clearPassword calls both.
     */
    private void removeKey(CryptedStorageInterface.PrefsType prefsType, String constKey) {
        SharedPreferences.Editor editor = mCriptedStorage.getSuitablePrefs(prefsType).edit();
        editor.remove(constKey);
        editor.apply();
    }


    /**
     * Stores the current epoch milliseconds as a plain Long. setDialogShownCount calls it before
     * raising the counter.
     */
    private void setTsDialogShown() {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.RATE_DIALOG_TIMESTAMP.getValue(), Long.class,
                System.currentTimeMillis());
    }

    /**********************************************************************************************
     *
     *                          public setter/getters methods
     *
     **********************************************************************************************/


    public void clearPreferences(CryptedStorageInterface.PrefsType prefsType) {
        // Drops every key in the SharedPreferences that getSuitablePrefs returns for this type,
        // with one asynchronous apply.
        SharedPreferences.Editor editor = mCriptedStorage.getSuitablePrefs(prefsType).edit();
        editor.clear().apply();
    }

    /**
     * Erase ciphered token and disables saved credentials
     */
    public void clearSavedToken() {
        // Turns off the saved-credentials flag before removing the ciphered token, so
        // isCredentialsSaved reports false from then on.
        setCredentialsSaveEnabled(false);
        mCriptedStorage.remove(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TOKEN.getValue());
    }

    public void clearUniversityTokenToken() {
        // Follows the same order as clearSavedToken and also turns off the saved-credentials flag
        // before dropping the ciphered university token.
        setCredentialsSaveEnabled(false);
        mCriptedStorage.remove(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.UNIVERSITY_TOKEN.getValue());
    }

    public void init(Context appContext) {
        // Assigns through the static mInstance rather than through this, so getInstance must have
        // run first. Calling it again replaces the helper with a new one built from the given
        // context.
        mInstance.mCriptedStorage = new CryptographyHelper(appContext);
    }

    /**
     * Encrypts free text with the helper's crypto object without storing it. Any exception is
     * logged and null is returned, so callers must handle null.
     */
    public String encrypt(String msgToCipher) {
        String ciphered = null;
        try {
            ciphered = mCriptedStorage.getCrypto().encrypt(msgToCipher);
        } catch (Exception e) {
            LogHelpers.logWarning(e, new StringBuilder("encrypt: "), TAG);
        }
        return ciphered;
    }

    /**
     * Any exception from the crypto object is caught and logged here, and the method then returns
     * null.
     */
    public String decrypt(String msgToDecipher) throws ContentOutdatedFormatException {
        String deciphered = null;
        try {
            deciphered = mCriptedStorage.getCrypto().decrypt(msgToDecipher);
        } catch (Exception e) {
            LogHelpers.logWarning(e, new StringBuilder("decrypt: "), TAG);
        }
        return deciphered;
    }

    public String getUniversityToken() {
        // Read with the cipher flag, matching saveUniversityToken; returns "" when no token was
        // saved.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.UNIVERSITY_TOKEN.getValue(), String.class, true);
    }

    public void saveUniversityToken(String universityToken) {
        // Null or empty tokens are ignored, so a token saved earlier stays stored.
        if (!StringUtils.isEmptyOrNull(universityToken)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.UNIVERSITY_TOKEN.getValue(), String.class, universityToken, true);
        }
    }

    /**
     * Reads the ciphered password first. If that is empty, it looks for a plain entry under the
     * same key, moves it into ciphered storage and returns it. Example: plain "abc" and no
     * ciphered value means the plain entry is removed, "abc" is saved ciphered and returned, and
     * the next call finds it on the first read.
     */
    public String getLastStoredPassword() {
        String password = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue(), String.class, true);
        if (StringUtils.isEmptyOrNull(password)) {
            String storedPassword = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue(), String.class);
            if (!StringUtils.isEmptyOrNull(storedPassword)) {
                // The plain copy is removed before savePassword writes the ciphered one, so only
                // the ciphered form remains afterwards.
                removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue());
                savePassword(storedPassword);
                password = storedPassword;
            }
        }
        return password;
    }

    public void clearPassword() {
        // Removes both the plain entry and the ciphered one, since getLastStoredPassword can read
        // either.
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue());
        mCriptedStorage.remove(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue());
    }

    public String getLastStoredToken() {
        // A ciphered read; returns "" when no token was saved.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TOKEN.getValue() ,String.class, true);
    }

    public boolean isCredentialsSaved() {
        return mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.USER).getBoolean(IS_CREDENTIALS_SAVED_KEY, false);
    }

    public void setCredentialsSaveEnabled(boolean enableAdditionalGetTokenSessions) {
        // Writes the flag directly under the class's own key rather than through setPreference,
        // and applies it asynchronously.
        SharedPreferences.Editor editor = mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.USER).edit();
        editor.putBoolean(IS_CREDENTIALS_SAVED_KEY, enableAdditionalGetTokenSessions).apply();
    }

    public void clearSavedCredentials() {
        // Clears the password the same way clearPassword does, after first turning off the
        // saved-credentials flag.
        setCredentialsSaveEnabled(false);
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue());
        mCriptedStorage.remove(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue());
    }

    public void savePassword(String password) {
        // Empty or null passwords are skipped, so they never overwrite a stored one.
        if (!StringUtils.isEmptyOrNull(password)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PASS.getValue(), String.class, password, true);
        }
    }

    public void saveBackendToken(String userToken) {
        // Stored ciphered under the TOKEN key that getLastStoredToken reads; empty tokens are
        // skipped.
        if (!StringUtils.isEmptyOrNull(userToken)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TOKEN.getValue(), String.class, userToken, true);
        }
    }

    public String getUpdatedDate() {
        // A plain string read; returns "" when no date was saved.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.UPDATED_DATE.getValue(), String.class);
    }

    public void saveUpdatedDate(String updatedDate) {
        if (!StringUtils.isEmptyOrNull(updatedDate)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.UPDATED_DATE.getValue(), String.class, updatedDate);
        }
    }

    public String getLastUsername() {
        // The username is kept in plain storage under the EMAIL key; returns "" when none was
        // saved.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.EMAIL.getValue(), String.class);
    }

    public void setLastUsername(String lastUserName) {
        if (!StringUtils.isEmptyOrNull(lastUserName)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.EMAIL.getValue(), String.class, lastUserName);
        }
    }

    public boolean getPendingNotifications(PrefSharedKey key) {
        // A missing key already reads as false, so this null check only matters when getPreference
        // caught a type mismatch.
        Boolean ret = getPreference(CryptedStorageInterface.PrefsType.USER, key.getValue(), Boolean.class);
        if (ret == null) {
            return false;
        }
        return ret;
    }

    public void setPendingNotifications(PrefSharedKey key) {
        // Only ever writes true; removePendingNotifications deletes the key so that the getter
        // returns false again.
        setPreference(CryptedStorageInterface.PrefsType.USER, key.getValue(), Boolean.class, Boolean.TRUE);
    }

    public void removePendingNotifications(PrefSharedKey key) {
        removeKey(CryptedStorageInterface.PrefsType.USER, key.getValue());
    }

    public boolean getBubbleShown(PrefSharedKey key) {
        // The caller supplies the key, so any PrefSharedKey can serve as a bubble flag; an unset
        // key reads as false.
        Boolean ret = getPreference(CryptedStorageInterface.PrefsType.USER, key.getValue(), Boolean.class);
        if (ret == null) {
            return false;
        }
        return ret;
    }

    public void setBubbleShown(PrefSharedKey key) {
        setPreference(CryptedStorageInterface.PrefsType.USER, key.getValue(), Boolean.class, Boolean.TRUE);
    }

    public void removeBubbleShown(PrefSharedKey key) {
        removeKey(CryptedStorageInterface.PrefsType.USER, key.getValue());
    }

    public String getTwinPushApiToken() {
        // The API token is kept ciphered, while the app id below is stored plain.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TWINPUSH_API_TOKEN.getValue(), String.class, true);
    }

    public void setTwinPushApiToken(String apiToken) {
        if (!StringUtils.isEmptyOrNull(apiToken)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TWINPUSH_API_TOKEN.getValue(), String.class, apiToken, true);
        }
    }

    public String getTwinPushAppId() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TWINPUSH_APP_ID.getValue(), String.class);
    }

    public void setTwinPushAppId(String twinPushAppIdValue) {
        if (!StringUtils.isEmptyOrNull(twinPushAppIdValue)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.TWINPUSH_APP_ID.getValue(), String.class, twinPushAppIdValue);
        }
    }

    public boolean getManualDarkMode() {
        // A missing key reads as false; the null branch covers a non-boolean stored under this
        // key.
        Boolean manualDarkMode = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_MANUAL.getValue(), Boolean.class);
        return manualDarkMode == null ? false : manualDarkMode;
    }

    public void setManualDarkMode(boolean darkModeon) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_MANUAL.getValue(), Boolean.class, darkModeon);
    }


    public boolean getAutoDarkMode() {
        Boolean autoDarkModeFlag = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_AUTO.getValue(), Boolean.class);
        return autoDarkModeFlag == null ? false : autoDarkModeFlag;
    }

    public void setAutoDarkMode(boolean darkModeon) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_AUTO.getValue(), Boolean.class, darkModeon);
    }

    public boolean getDarkModeUniversity() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_UNIV.getValue(), Boolean.class);
    }

    public boolean existDarkModeUniversityFlag() {
        // Checks only whether the key is present, not its value. Callers can use it to tell an
        // unset university preference from a stored false, which getDarkModeUniversity cannot do
        // because a missing key also reads as false.
        return mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.USER).contains(PrefSharedKey.DARK_UNIV.getValue());
    }

    public void setDarkModeUniversity(Boolean darkModeon) {
        // Takes a boxed Boolean, but setPreference unboxes it, so the argument must not be null.
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.DARK_UNIV.getValue(), Boolean.class, darkModeon);
    }


    public int getLaunchAppCount() {
        // A plain Integer; returns 0 when the key is unset or holds another type.
        Integer userToken = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.APP_LAUNCH_COUNT.getValue(), Integer.class); //insecure
        return userToken == null ? 0 : userToken;
    }

    public void setLaunchAppCount() {
        // Read, increment, write: a stored 3 becomes 4, and the first call ever stores 1.
        int times = getLaunchAppCount();
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.APP_LAUNCH_COUNT.getValue(), Integer.class, ++times);
    }

    public Integer getEventsExportedDay() {
        // Returns a boxed Integer that is never null, since null is mapped to 0.
        Integer getEventsCount = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.EXPORT_EVENTS.getValue(), Integer.class); //insecure
        return getEventsCount == null ? 0 : getEventsCount;
    }

    public void setEventsExportedDay(int times) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.EXPORT_EVENTS.getValue(), Integer.class, times);
    }

    public int getSuperPromoId() {
        // Returns 0 when no super-promotion id has been stored.
        Integer id = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SUPER_PROMOTION_ID.getValue(), Integer.class);
        return id == null ? 0 : id;
    }

    public void setSuperPromoId(int id) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SUPER_PROMOTION_ID.getValue(), Integer.class, id);
    }

    public long getSuperPromoTimestamp() {
        // 0 means no timestamp was stored; any other value is the epoch milliseconds written by
        // setSuperPromoTimestamp.
        long time = 0L;
        Long aLong = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SUPER_PROMOTION_TIMESTAMP.getValue(), Long.class);
        if (aLong != null) {
            time = aLong;
        }
        return time;
    }

    public void setSuperPromoTimestamp() {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SUPER_PROMOTION_TIMESTAMP.getValue(), Long.class,
                System.currentTimeMillis());
    }

    public void removeSuperPromo() {
        // Removes both super-promotion keys from the plain USER preferences, each with its own
        // editor and apply.
        List<PrefSharedKey> superProm = Arrays.asList(new PrefSharedKey[]{PrefSharedKey.SUPER_PROMOTION_TIMESTAMP, PrefSharedKey.SUPER_PROMOTION_ID});
        SharedPreferences.Editor editor;
        for (PrefSharedKey s : superProm) {
            editor = mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.USER).edit();
            editor.remove(s.getValue()).apply();
        }
    }

    public boolean getUserRated() {
        // Stays false until setUserRated writes true.
        Boolean ratingDone = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.USER_RATED.getValue(), Boolean.class);
        return ratingDone == null ? false : ratingDone;
    }

    public void setUserRated() {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.USER_RATED.getValue(), Boolean.class, Boolean.TRUE);
    }

    public long getTsDialogShown() {
        // The epoch milliseconds of the last rate dialog recorded by setDialogShownCount, or 0 if
        // none was ever recorded.
        Long ts = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.RATE_DIALOG_TIMESTAMP.getValue(), Long.class);
        return ts == null ? 0 : ts;
    }

    public int getDialogShownCount() {
        Integer times = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.RATE_DIALOG_TIMES.getValue(), Integer.class);
        return times == null ? 0 : times;
    }

    public void setDialogShownCount() {
        // Stamps the time first and then raises the counter by one. Example: after two calls the
        // count is 2 and the timestamp comes from the second call.
        setTsDialogShown();
        int times = getDialogShownCount();
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.RATE_DIALOG_TIMES.getValue(), Integer.class, ++times);
    }

    /**
     * @param permission {@link Permissions}
     * @return {@link Boolean}
     */
    public boolean isDialogShown(Permissions permission) {
        // The permissions map is kept as plain JSON text. A missing key reads as "", which never
        // yields a usable map, so the method falls through to false.
        String mapString = getPreference(CryptedStorageInterface.PrefsType.USER,PrefSharedKey.PERMISSIONS.getValue(),String.class);
        Map<Permissions, Boolean> map = deserializeMap(mapString);
        if(map!=null){
            Boolean shown = map.get(permission);
            // Covers permissions that are absent from the map or mapped to null.
            return shown != null && shown;
        }
        return false;

    }

    /**
     * @param permission {@link Permissions}
     */
    public void savePermissionDialogShown(Permissions permission) {

        String mapString = getPreference(CryptedStorageInterface.PrefsType.USER,PrefSharedKey.PERMISSIONS.getValue(),String.class);
        // An empty or missing entry starts a fresh map. Otherwise the stored JSON is parsed and
        // extended, which keeps the flags of other permissions.
        Map<Permissions, Boolean> dialogsDone = StringUtils.isEmptyOrNull(mapString) ? new HashMap<Permissions, Boolean>() : deserializeMap(mapString);
        // When the stored text fails to parse, the map is null and nothing is written, so that
        // entry stays as it was.
        if(dialogsDone!=null){
            dialogsDone.put(permission, true);
            // serializedMap returns null on failure, and Android's putString treats a null value
            // like remove, so the key would then be cleared.
            setPreference(CryptedStorageInterface.PrefsType.USER,PrefSharedKey.PERMISSIONS.getValue(),String.class,serializedMap(dialogsDone));
        }
    }

    public boolean getLaunchShortcutTui() {
        // This launch flag and the ones below follow one pattern: a plain Boolean under its own
        // USER key that reads as false when unset.
        Boolean launchShortcutTui = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SHORTCUT_TUI.getValue(), Boolean.class);
        return launchShortcutTui == null ? false : launchShortcutTui;
    }

    public void setLaunchShortcutTui(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.SHORTCUT_TUI.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetTui() {
        Boolean launchWidgetTui = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_TUI.getValue(), Boolean.class);
        return launchWidgetTui == null ? false : launchWidgetTui;
    }

    public void setLaunchWidgetTui(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_TUI.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetSeldatroQrActivation() {
        Boolean launchWidgetSeldatroQr = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_QR_ACTIVATION.getValue(), Boolean.class);
        return launchWidgetSeldatroQr == null ? false : launchWidgetSeldatroQr;
    }

    public void setLaunchWidgetSeldatroQrActivation(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_QR_ACTIVATION.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetSeldatroAssistance() {
        Boolean launchWidgetSeldatro = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_ASSISTANCE.getValue(), Boolean.class);
        return launchWidgetSeldatro == null ? false : launchWidgetSeldatro;
    }

    public void setLaunchWidgetSeldatroAssistance(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_ASSISTANCE.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetSeldatroElatec() {
        Boolean launchWidgetSeldatro = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_ELATEC.getValue(), Boolean.class);
        return launchWidgetSeldatro == null ? false : launchWidgetSeldatro;
    }

    public void setLaunchWidgetSeldatroElatec(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_ELATEC.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetSeldatroSalto() {
        Boolean launchWidgetSeldatroSalto = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.WIDGET_SELDATRO_SALTO.getValue(), Boolean.class);
        return launchWidgetSeldatroSalto == null ? false : launchWidgetSeldatroSalto;
    }

    public void setLaunchWidgetSeldatroSalto(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SELDATRO_SALTO.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetSpec() {
        Boolean launchWidgetSeldatro = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SPEC.getValue(), Boolean.class);
        return launchWidgetSeldatro == null ? false : launchWidgetSeldatro;
    }

    public void setLaunchWidgetSpec(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_SPEC.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetTesa() {
        Boolean launchWidgetTesa = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.WIDGET_TESA.getValue(), Boolean.class);
        return launchWidgetTesa == null ? false : launchWidgetTesa;
    }

    public void setLaunchWidgetTesa(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_TESA.getValue(), Boolean.class, launch);
    }

    public boolean getLaunchWidgetDigitek() {
        Boolean launchWidgetDigitek = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.WIDGET_DIGITEK.getValue(), Boolean.class);
        return launchWidgetDigitek == null ? false : launchWidgetDigitek;
    }

    public void setLaunchWidgetDigitek(boolean launch) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGET_DIGITEK.getValue(), Boolean.class, launch);
    }

    public boolean getFingerprintEnrolled() {
        // Another plain flag; it reads as false until saveFingerprintEnrolled stores true.
        Boolean fingerprintEnrolled = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.FINGERPRINT_ENROLLED.getValue(), Boolean.class);
        return fingerprintEnrolled == null ? false : fingerprintEnrolled;
    }

    public void saveFingerprintEnrolled(boolean fingerpringEnrolled) {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.FINGERPRINT_ENROLLED.getValue(),
                Boolean.class, fingerpringEnrolled);
    }

    public String getUserId() {
        // The user id is stored plain; setUserId never writes an empty id.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.USER_ID.getValue(), String.class);
    }

    public void setUserId(String gInUserId) {
        if (!StringUtils.isEmptyOrNull(gInUserId)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.USER_ID.getValue(), String.class, gInUserId);
        }
    }

    public String getName() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.NAME.getValue(), String.class);
    }

    public void removeName() {
        // Deleting the key makes nameExists return false and getName return "".
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.NAME.getValue());
    }

    public void saveName(String name) {
        if (!StringUtils.isEmptyOrNull(name)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.NAME.getValue(), String.class, name);
        }
    }

    public boolean nameExists() {
        // Checks only whether the key is present, so even a stored empty value would count.
        return mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.USER).contains(PrefSharedKey.NAME.getValue());
    }

    public boolean onBoardingShown() {
        // Checks only for presence in the APP preferences, so any stored value counts as shown;
        // saveOnboardingShown writes true there.
        return mCriptedStorage.getSuitablePrefs(CryptedStorageInterface.PrefsType.APP).contains(PrefSharedKey.ONBOARDING.getValue());
    }

    public void saveOnboardingShown() {
        setPreference(CryptedStorageInterface.PrefsType.APP, PrefSharedKey.ONBOARDING.getValue(), Boolean.class, Boolean.TRUE);
    }

    public String getActiveWidgets() {
        // The widget lists are kept as plain strings; their format is up to the callers. Returns
        // "" when unset.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_ACTIVE.getValue(), String.class);
    }

    public void saveActiveWidgets(String activeWidgets) {
        // Empty lists are ignored rather than stored; removeActiveWidgets is what clears the
        // entry.
        if (!StringUtils.isEmptyOrNull(activeWidgets)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_ACTIVE.getValue(), String.class, activeWidgets);
        }
    }

    public String getDeactivatedWidgets() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_DISABLED.getValue(), String.class);
    }

    public void saveDeactivatedWidgets(String activeWidgets) {
        if (!StringUtils.isEmptyOrNull(activeWidgets)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_DISABLED.getValue(), String.class, activeWidgets);
        }
    }

    public String getFooterWidgets() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_FOOTER.getValue(), String.class);
    }

    public void saveFooterWidgets(String activeWidgets) {
        if (!StringUtils.isEmptyOrNull(activeWidgets)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_FOOTER.getValue(), String.class, activeWidgets);
        }
    }

    public String getHightlightedWidgets() {
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_HIGHTLIGHTED.getValue(), String.class);
    }

    public void saveHightlightedWidgets(String activeWidgets) {
        if (!StringUtils.isEmptyOrNull(activeWidgets)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_HIGHTLIGHTED.getValue(), String.class, activeWidgets);
        }
    }

    public String getAcademicViewMode() {
        // A plain string read; returns "" when no view mode was saved.
        return getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.LESSONS_VIEW.getValue(), String.class);
    }

    public void setAcademicViewMode(String viewMode) {
        if (!StringUtils.isEmptyOrNull(viewMode)) {
            setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.LESSONS_VIEW.getValue(), String.class, viewMode);
        }
    }

    public void removeFooterWidgets() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_FOOTER.getValue());
    }

    public void removeHightlightedWidgets() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_HIGHTLIGHTED.getValue());
    }

    public void removeActiveWidgets() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_ACTIVE.getValue());
    }

    public void removeDeactivatedWidgets() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.WIDGETS_DISABLED.getValue());
    }

    public long getLastPromoTimestamp() {
        // Returns 0 when no promotion time was stored; otherwise the epoch milliseconds written by
        // setLastPromoTimestamp.
        long time = 0L;
        Long aLong = getPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.LAST_PROMOTION_TIME.getValue(), Long.class);
        if (aLong != null) {
            time = aLong;
        }
        return time;
    }

    public void setLastPromoTimestamp() {
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.LAST_PROMOTION_TIME.getValue(), Long.class,
                System.currentTimeMillis());
    }

    public void setCommercialPushDisclaimer() {
        // Only ever writes true; removeCommercialPushDisclaimer is what makes the getter return
        // false again.
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.COMMERCIAL_PUSH_DISCLAIMER_FLAG.getValue(), Boolean.class,
                Boolean.TRUE);
    }

    public boolean getCommercialPushDisclaimer() {
        Boolean flag = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.COMMERCIAL_PUSH_DISCLAIMER_FLAG.getValue(), Boolean.class);
        return flag == null ? false : flag;
    }

    public void removeCommercialPushDisclaimer() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.COMMERCIAL_PUSH_DISCLAIMER_FLAG.getValue());
    }

    public boolean getVentajasDisclaimer() {
        Boolean flag = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.PROMO_DISCLAIMER_FLAG.getValue(), Boolean.class);
        return flag == null ? false : flag;
    }

    public void setVentajasDisclaimer(Boolean... flag) {
        // With no argument or a null array the flag is stored as true; otherwise the first element
        // is used, so setVentajasDisclaimer(false) stores false. That element is unboxed, so it
        // must not be null.
        boolean displayFlag = true;
        if (flag != null && flag.length > 0) {
            displayFlag = flag[0];
        }
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PROMO_DISCLAIMER_FLAG.getValue(), Boolean.class,
                displayFlag);
        // Posted after every write with state SHOWN, whatever value was stored.
        AppCrueBus.INSTANCE.postBaseEvent(new PromotionsEvent(PromotionsEvent.WidgetState.SHOWN));
    }

    public void removeVentajasDisclaimer() {
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.PROMO_DISCLAIMER_FLAG.getValue());
        // Posted with state HIDDEN only after the key has been removed.
        AppCrueBus.INSTANCE.postBaseEvent(new PromotionsEvent(PromotionsEvent.WidgetState.HIDDEN));
    }

    public void setQrDisclaimer(boolean visibility) {
        // Stores whatever visibility value it is given, unlike the commercial-push setter, which
        // always writes true.
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.QR_DISCLAIMER_FLAG.getValue(), Boolean.class, visibility);
    }

    public boolean getQrDisclaimer() {
        Boolean flag = getPreference(CryptedStorageInterface.PrefsType.USER,
                PrefSharedKey.QR_DISCLAIMER_FLAG.getValue(), Boolean.class);
        return flag == null ? false : flag;
    }

    public void removeQrDisclaimer() {
        // Deleting the key makes getQrDisclaimer return false again.
        removeKey(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.QR_DISCLAIMER_FLAG.getValue());
    }

    public void setPollDisclaimer(boolean accepted) {
        // Stores the given value as a plain Boolean under the poll disclaimer key.
        setPreference(CryptedStorageInterface.PrefsType.USER, PrefSharedKey.POLL_DISCLAIMER_FLAG.getValue(), Boolean.class, accepted);
    }
}
