/*
 * Holds app-wide settings in one lazily created instance: allow-lists of caller package names and
 * event names for a broadcast event system, groups of constant keys, and helpers that run once a
 * user is known. The constructor fills every set once, and the getters hand out the sets
 * themselves, so a change made by one caller is seen by every later caller. The user helpers read
 * and write the encrypted preferences singleton. checkClearPrefs keeps stored data tied to one
 * user id, and the other two register the user with push and with Seldatro.
 */
package net.cyritro.utils.global;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import net.cyritro.features.seldatro.activities.SeldatroInitialization;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.pushes.twinpush.TwinPushUtils;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.CryptedStorageInterface;

public class Configuration {

    /**
     * Created on the first getInstance call with no locking, and the public constructor still
     * allows separate instances that each have their own sets.
     */
    private static Configuration mInstance;

    public static Configuration getInstance()
    {
      if (mInstance==null) mInstance = new Configuration();
      return mInstance;
    }

    /**
     * Navigation and data permissions are checked against separate lists. For example,
     * es.seldatro.android.tui appears only in the navigation list.
     */
    private final Set<String> eventNavigationAllowedPackages  = new HashSet<>();
    private final Set<String> eventDataAllowedPackages  = new HashSet<>();
    /**
     * Two tiers of events: the extended navigation set contains all three default navigation
     * events plus screen and feature events, and the extended data set adds clear_data to the two
     * default data events.
     */
    private final Set<String> defaultDataEvents = new HashSet<>();
    private final Set<String> defaultNavigationEvents = new HashSet<>();
    private final Set<String> extendedNavigationEvents = new HashSet<>();
    private final Set<String> extendedDataEvents = new HashSet<>();

    /**
     * getValue returns 1 or 2, which differs from ordinal() (0 or 1), so code that stores or
     * compares the number should use getValue.
     */
    public enum AppStyles {
        STYLE_1(1),
        STYLE_2(2);

        private final int value;
        private AppStyles(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Constant holder, and its private constructor prevents instances.
     */
    public static class DatabaseCache
    {
        public static final boolean CACHE_WITH_ZERO_ELEMENTS = true;

        public static final long CACHE_SERVICES_TIMEOUT = 0;

        private DatabaseCache() {}
    }

    public static class ShortCutActionKeys {
        /**
         * The same string as WigetsActionKeys.WIDGET_KEY_TUI, so a receiver that compares only the
         * string cannot tell a shortcut from a widget.
         */
        public static final String KEY_TUI = "ACTION_KEY_TUI";

        private ShortCutActionKeys() {}
    }

    /**
     * Constant holder for widget action strings, and its private constructor prevents instances.
     */
    public static class WigetsActionKeys {
        public static final String WIDGET_KEY_TUI = "ACTION_KEY_TUI";
        public static final String WIDGET_KEY_DIGITEK = "ACTION_KEY_DIGITEK";
        public static final String WIDGET_KEY_SPEC = "ACTION_KEY_SPEC";
        public static final String WIDGET_KEY_TESA = "ACTION_KEY_TESA";
        public static final String WIDGET_KEY_SELDATRO_SALTO = "ACTION_KEY_SELDATRO_SALTO";
        public static final String WIDGET_KEY_SELDATRO_ISEO = "ACTION_KEY_SELDATRO_ISEO";
        public static final String WIDGET_KEY_SELDATRO_ELATEC = "ACTION_KEY_SELDATRO_ELATEC";
        public static final String WIDGET_KEY_SELDATRO_QR_ACTIVATION = "ACTION_KEY_SELDATRO_QR_ACTIVATION";
        public static final String WIDGET_KEY_SELDATRO_ASSISTANCE = "ACTION_KEY_SELDATRO_ASSISTANCE";

        private WigetsActionKeys() {}
    }

    public enum PackageEventAccessType
    {
        EXTENDED,
        DEFAULT,
        NONE
    }
    /**
     * A HashSet ignores duplicates and keeps no order, so each name is stored once per set and
     * iteration order differs from the order in which names are added.
     */
    public Configuration()
    {
        //TODO: Add here new API package that want to use the BROADCAST event system override features
        this.eventNavigationAllowedPackages.add("com.caltemex");
        this.eventNavigationAllowedPackages.add("net.cyritro");
        this.eventNavigationAllowedPackages.add("es.uc3m.tui");
        this.eventNavigationAllowedPackages.add("es.deusto.app");
        this.eventNavigationAllowedPackages.add("gal.udc.campusmobil");
        this.eventNavigationAllowedPackages.add("cat.udl.asic.udlapp");
        this.eventNavigationAllowedPackages.add("es.cyritro.udima");
        this.eventNavigationAllowedPackages.add("es.cyritro");
        this.eventNavigationAllowedPackages.add("es.upo.upoapp");
        this.eventNavigationAllowedPackages.add("es.seldatro.android.tui");


        this.eventNavigationAllowedPackages.add("add here package component to allow");

        //TODO: Add here new API package that want to use the BROADCAST event system data entry points.
        this.eventDataAllowedPackages.add("com.caltemex");
        this.eventDataAllowedPackages.add("net.cyritro");
        this.eventDataAllowedPackages.add("es.uc3m.tui");
        this.eventDataAllowedPackages.add("es.deusto.app");
        this.eventDataAllowedPackages.add("es.cyritro.udima");
        this.eventDataAllowedPackages.add("gal.udc.campusmobil");
        this.eventDataAllowedPackages.add("cat.udl.asic.udlapp");
        this.eventDataAllowedPackages.add("es.cyritro");
        this.eventDataAllowedPackages.add("es.upo.upoapp");
        this.eventDataAllowedPackages.add("add here package component to allow");

        //TODO: All AVAILABLE EVENTS ARE SPECIFIED HERE:
        // ----------------------------------------------EVENTS BY DEFAULT FOR BROADCASTING --------------------------------------
        this.defaultNavigationEvents.add("exit");
        this.defaultNavigationEvents.add("logout");
        this.defaultNavigationEvents.add("restart");

        this.defaultDataEvents.add("save_data");
        this.defaultDataEvents.add("get_data");

        // ----------------------------------------EXTENDED EVENTS FOR BROADCASTING --------------------------------------
        this.extendedNavigationEvents.add("restart");
        this.extendedNavigationEvents.add("exit");
        this.extendedNavigationEvents.add("logout");

        this.extendedNavigationEvents.add("open_academic_screen");
        this.extendedNavigationEvents.add("open_home_screen");
        this.extendedNavigationEvents.add("open_news_screen");
        this.extendedNavigationEvents.add("open_profile_screen");
        this.extendedNavigationEvents.add("open_notifications_screen");
        this.extendedNavigationEvents.add("open_marks_screen");
        this.extendedNavigationEvents.add("open_promo_screen");
        this.extendedNavigationEvents.add("open_tui_screen");

        //REVIEW: Untyped-strings until proper solution arises.
        this.extendedNavigationEvents.add("salto");
        this.extendedNavigationEvents.add("assistance");
        this.extendedNavigationEvents.add("elatec");
        this.extendedNavigationEvents.add("identityQr");
        this.extendedNavigationEvents.add("tesa");
        this.extendedNavigationEvents.add("digitek");
        this.extendedNavigationEvents.add("spec");
        this.extendedNavigationEvents.add("avanza");
        this.extendedNavigationEvents.add("promotions");

        // Repeats the two default data events and adds clear_data.
        this.extendedDataEvents.add("save_data");
        this.extendedDataEvents.add("get_data");
        this.extendedDataEvents.add("clear_data");
    }

    /**
     * Checks whether the enrollment campaign is activated in the app config.
     * @return boolean activation status
     */
    public boolean isEnrollmentActivated()
    {
        // Any null along this chain, or a stored false, yields false.
        AppInfoDataModel appInfoDataModel = AppInfoDataModel.getInstance();

        boolean hasEnrollmentCompCfg = false;
        if(appInfoDataModel!= null && appInfoDataModel.getAppConfig() != null
                && appInfoDataModel.getAppConfig().getCampaignEnrollment() != null)
            hasEnrollmentCompCfg = appInfoDataModel.getAppConfig().getCampaignEnrollment();

        return hasEnrollmentCompCfg;
    }

    /**
     * Keeps user-scoped preferences tied to one user id. If the stored id is empty and the
     * incoming id is 34, "34" is stored and nothing is cleared. If "12" is stored and the incoming
     * id is 34, USER preferences are cleared, "34" is stored and the access token is saved. If
     * "34" is stored, nothing changes. userInfo must be non-null.
     */
    public void checkClearPrefs(UserInfoResponse userInfo)
    {
        AppCrueCryptedPrefs currentPrefs = AppCrueCryptedPrefs.getInstance();

        String id = currentPrefs.getUserId();
        if(StringUtils.isEmptyOrNull(id))
        {
            // The first recorded user only gets the id stored, and the backend token is not saved
            // on this path.
            currentPrefs.setUserId(String.valueOf(userInfo.getId()));

        }else
        {

            if (!String.valueOf(userInfo.getId()).equals(id)) {

                // El nuevo usuario no es el último logeado en el móvil, limpiar prefes anteriores.
                currentPrefs.clearPreferences(CryptedStorageInterface.PrefsType.USER);

                // refresco el id del usuario
                currentPrefs.setUserId(String.valueOf(userInfo.getId()));

                // Written after the clear and the id update, so it is the only data this path adds
                // besides the id.
                currentPrefs.saveBackendToken(userInfo.getAccessToken());
            }
        }

    }

    /**
     * Registers the user for push first, then records the promo privacy acceptance flag; userInfo
     * must be non-null because its fields are read.
     */
    public void configureTwinpushWithUserInfo(Context context, UserInfoResponse userInfo) {
        AppLog.d("Configuration", "configureTwinpushWithUserInfo " + userInfo);

        TwinPushUtils.getInstance(context).registerUserInTwinpush(2, userInfo);
        AppCrueCryptedPrefs currentPrefs = AppCrueCryptedPrefs.getInstance();
        currentPrefs.setVentajasDisclaimer(userInfo.isPromoPrivacyAccepted());
    }

    /**
     * Does nothing when consumeJsonFromRemote is null. Otherwise the access token is saved before
     * Seldatro is initialised.
     */
    public void configureSeldatroWithToken(UserInfoResponse userInfo, String consumeJsonFromRemote) {
        AppLog.d("Configuration", "configureSeldatroWithToken: "+userInfo+" ---- SELDATRO TOKEN: "+consumeJsonFromRemote);

        if (consumeJsonFromRemote!=null) {
            AppCrueCryptedPrefs currentPrefs = AppCrueCryptedPrefs.getInstance();
            currentPrefs.saveBackendToken(userInfo.getAccessToken());

            SeldatroInitialization.Companion.getInstance().initSeldatro(userInfo, consumeJsonFromRemote);
        }
    }

    /**
     * Returns the live set, not a copy, so adding or removing entries changes the allow-list for
     * every caller of the shared instance.
     */
    public Set<String> getEventNavigationAllowedPackages()
    {
        return eventNavigationAllowedPackages;
    }
    public Set<String> getEventDataAllowedPackages()
    {
        return eventDataAllowedPackages;
    }

    public Set<String> getDefaultDataEvents() {
        return defaultDataEvents;
    }

    public Set<String> getDefaultNavigationEvents() {
        return defaultNavigationEvents;
    }

    public Set<String> getExtendedNavigationEvents() {
        return extendedNavigationEvents;
    }

    public Set<String> getExtendedDataEvents() {
        return extendedDataEvents;
    }
}
