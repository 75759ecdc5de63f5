package com.caltemex.utils.global;

import android.content.Context;

import com.caltemex.features.seldatro.activities.SeldatroInitialization;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.CryptographyHelper;

import java.util.HashSet;
import java.util.Set;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Singleton holding the package and event allow-lists, plus helpers run after login. getInstance
 * is not thread safe, and the constructor is public, so separate instances can also be created
 * directly.
 */
public class Configuration {

    public static class ShortCutActionKeys{
        public static final String KEY_TUI = "ACTION_KEY_TUI";

        private ShortCutActionKeys(){

        }
    }

    public static class WigetsActionKeys{
        /**
         * Same string as ShortCutActionKeys.KEY_TUI, so a shortcut and the TUI widget produce the
         * same action key.
         */
        public static final String WIDGET_KEY_TUI = "ACTION_KEY_TUI";
        public static final String WIDGET_KEY_TESA = "ACTION_KEY_TESA";
        public static final String WIDGET_KEY_EVALOS = "ACTION_KEY_EVALOS";

        private WigetsActionKeys(){
        }
    }

    public enum PackageEventAccessType {
        EXTENDED,
        DEFAULT,
        NONE
    }

    public static class DatabaseCache {
        public static final boolean CACHE_WITH_ZERO_ELEMENTS = true;
        public static final long CACHE_SERVICES_TIMEOUT = 0;

        private DatabaseCache() {
        }
    }

    public static final String SIGMA_MOD_MARKS_CODE = "SAMOV";
    public static final String SIGMA_MOD_SURVEY_CODE = "ENCUESTAS";

    private static Configuration sharedInstance;
    private final Set<String> extendedNavigationEvents;
    private final Set<String> eventDataAllowedPackages;
    private final Set<String> defaultDataEvents;
    private final Set<String> extendedDataEvents;
    private final Set<String> defaultNavigationEvents;


    /**
     * Built at declaration, unlike the other sets, which the constructor creates. All five sets
     * are filled in the constructor, and this class never changes them afterwards.
     */
    private final Set<String> eventNavigationAllowedPackages = new HashSet<>();

    /**
     * Get singleton instance of Configuration class
     * <p>
     * There is no thread safe construction in case of multiple instance with the same time
     *
     * @return configuration singleton instance
     */
    public static Configuration getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Configuration();
        }
        return sharedInstance;
    }

    public Configuration() {

        /**
         * Add new packages here
         */
        eventNavigationAllowedPackages.add("com.caltemex");
        eventNavigationAllowedPackages.add("net.cyritro");
        eventNavigationAllowedPackages.add("es.uc3m.tui");
        eventNavigationAllowedPackages.add("es.deusto.app");
        eventNavigationAllowedPackages.add("gal.udc.campusmobil");
        eventNavigationAllowedPackages.add("cat.udl.asic.udlapp");
        eventNavigationAllowedPackages.add("es.cyritro.udima");
        eventNavigationAllowedPackages.add("es.cyritro");
        eventNavigationAllowedPackages.add("add here package component to allow");

        /**
         * Add new packages here
         */
        eventDataAllowedPackages = new HashSet<>();
        eventDataAllowedPackages.add("com.caltemex");
        eventDataAllowedPackages.add("net.cyritro");
        eventDataAllowedPackages.add("es.uc3m.tui");
        eventDataAllowedPackages.add("es.deusto.app");
        eventDataAllowedPackages.add("es.cyritro.udima");
        eventDataAllowedPackages.add("gal.udc.campusmobil");
        eventDataAllowedPackages.add("cat.udl.asic.udlapp");
        eventDataAllowedPackages.add("es.cyritro");
        eventDataAllowedPackages.add("add here package component to allow");

        /**
         * Add here new extended events
         */
        extendedNavigationEvents = new HashSet<>();
        // Also contains every default navigation event, plus the screen-opening events. The
        // default set stays a subset of this one.
        extendedNavigationEvents.add("restart");
        extendedNavigationEvents.add("exit");
        extendedNavigationEvents.add("logout");
        extendedNavigationEvents.add("open_academic_screen");
        extendedNavigationEvents.add("open_home_screen");
        extendedNavigationEvents.add("open_news_screen");
        extendedNavigationEvents.add("open_profile_screen");
        extendedNavigationEvents.add("open_marks_screen");
        extendedNavigationEvents.add("open_promo_screen");
        extendedNavigationEvents.add("open_tui_screen");

        /**
         * Default events (without extended access)
         */
        defaultDataEvents = new HashSet<>();
        defaultDataEvents.add("save_data");
        defaultDataEvents.add("get_data");

        defaultNavigationEvents = new HashSet<>();
        defaultNavigationEvents.add("exit");
        defaultNavigationEvents.add("logout");
        defaultNavigationEvents.add("restart");

        /**
         * Add here new extended events
         */
        extendedDataEvents = new HashSet<>();
        // Contains both default data events; clear_data exists only in the extended set.
        extendedDataEvents.add("save_data");
        extendedDataEvents.add("get_data");
        extendedDataEvents.add("clear_data");
    }

    /**
     * Get list of packages which are allowed navigation events access
     *
     * @return event allowed package list
     */
    public Set<String> getEventNavigationAllowedPackages() {
        // This getter and the ones below return the live sets, not copies, so a caller that adds
        // or removes entries changes them for every later reader.
        return eventNavigationAllowedPackages;
    }

    /**
     * Get list of packages which are allowed data events access
     *
     * @return event allowed package list
     */
    public Set<String> getEventDataAllowedPackages() {
        return eventDataAllowedPackages;
    }

    /**
     * Get list of default (without extended access) events allowed
     *
     * @return default events list
     */
    public Set<String> getDefaultNavigationEvents() {
        return defaultNavigationEvents;
    }

    /**
     * Get list of extended events allowed
     *
     * @return extended events list
     */
    public Set<String> getExtendedNavigationEvents() {
        return extendedNavigationEvents;
    }

    /**
     * Get list of default (without extended access) events allowed
     *
     * @return default events list
     */
    public Set<String> getDefaultDataEvents() {
        return defaultDataEvents;
    }

    /**
     * Get list of extended events allowed
     *
     * @return extended events list
     */
    public Set<String> getExtendedDataEvents() {
        return extendedDataEvents;
    }

    public void configureSeldatroWithToken(UserInfoResponse userInfoResponse, String seldatroToken) {

        // The token itself is not written to the log
        AppLog.d("Configuration", "configureSeldatroWithToken: " + userInfoResponse + " ---- SELDATRO TOKEN: " + (seldatroToken != null ? "<present>" : null));

        // Something is stored only when a token is present. The saved backend token is the access
        // token from the response, not seldatroToken, and userInfoResponse must then be non-null.
        if (seldatroToken != null) {
            AppCrueCryptedPrefs.getInstance().saveBackendToken(userInfoResponse.getAccessToken());
            SeldatroInitialization.getInstance().initSeldatro(userInfoResponse, seldatroToken);
        }
    }

    public void configureTwinpushWithUserInfo(Context context, UserInfoResponse userInfoResponse) {

        AppLog.d("Configuration", "configureTwinpushWithUserInfo " + userInfoResponse);

        // Register the user in TwinPush
        TwinPushUtils.getInstance(context).registerUserInTwinpush(2, userInfoResponse);
        // The stored disclaimer state is overwritten on every call with the value from this
        // response.
        AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(userInfoResponse.isPromoPrivacyAccepted());
    }

    /**
     * Returns true if enrollment is activated FROM BBDD
     * If the app config or the value is missing it will be false
     *
     * @return true if enrollment is activated
     */
    public boolean isEnrollmentActivated() {
        boolean isEnrollmentActivated = false;

        final AppInfoDataModel appInfoDataModel = AppInfoDataModel.getInstance();

        // getCampaignEnrollment is compared with null, so it returns a boxed value. Checking it
        // before the assignment avoids unboxing a null into the boolean.
        if (appInfoDataModel != null && appInfoDataModel.getAppConfig() != null && appInfoDataModel.getAppConfig().getCampaignEnrollment() != null) {
            isEnrollmentActivated = appInfoDataModel.getAppConfig().getCampaignEnrollment();
        }

        return isEnrollmentActivated;
    }

    /**
     * Keeps stored user preferences tied to one user id. With no stored id, only the id is saved.
     * With the same id, nothing changes. With a different id, USER preferences are cleared and
     * then the new id and access token are saved. Ids are compared as strings from String.valueOf.
     */
    public void checkClearPrefs(final UserInfoResponse userInfoResponse) {

        final AppCrueCryptedPrefs crueCryptedPrefs = AppCrueCryptedPrefs.getInstance();
        final String lastUserId = crueCryptedPrefs.getUserId();

        //Si no hay userId guardado el actual, lo guardamos
        if (StringUtils.isEmptyOrNull(lastUserId)) {
            crueCryptedPrefs.setUserId(String.valueOf(userInfoResponse.getId()));
        } else if (!String.valueOf(userInfoResponse.getId()).equals(lastUserId)) {
            // Si hay userId y es distinto al actual, borramos todo
            crueCryptedPrefs.clearPreferences(CryptographyHelper.PrefsType.USER);
            crueCryptedPrefs.setUserId(String.valueOf(userInfoResponse.getId()));
            crueCryptedPrefs.saveBackendToken(userInfoResponse.getAccessToken());
        }
    }
}
