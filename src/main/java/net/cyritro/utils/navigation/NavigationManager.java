/*
 * Routes a tapped menu or widget item to the screen, external app, browser or embedded component
 * named by its destiny type, and also holds two UI helpers: a custom toast and a settings
 * snackbar. navigateToDestiny is the entry point. It switches on the item's destiny type and
 * either calls a show helper, which wraps the item in a Bundle and starts the target through
 * navigateToActivity, or hands the item to a grouped dispatcher, the dynamic module launcher, the
 * ET component, a custom tab or an external intent. Routes that open a URL first pass it through
 * checkAddBackendTokenKey, which reads the stored session token and the user's university token
 * from shared singletons. The provider launchers read their endpoint from the AppInfoDataModel
 * singleton and call initAuthCommons before showing their screen.
 */
package net.cyritro.utils.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import es.seldatro.android.iseolock.IseoProvider;
import es.seldatro.android.tui.AttendanceProviderHelper;
import es.seldatro.android.tui.ElatecBLEProviderHelper;
import es.seldatro.android.tui.QRActivationProviderHelper;
import es.seldatro.android.tui.SaltoProviderHelper;
import es.seldatro.android.tui.TuiAuthInitialization;
import es.seldatro.android.tui.TuiViewer;

import java.util.HashMap;
import java.util.List;

import net.cyritro.AppCrueApplication;
import net.cyritro.BuildConfig;
import net.cyritro.R;
import net.cyritro.base.Commons;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.contact.activities.ContactActivity;
import net.cyritro.features.customtab.CustomTabLauncher;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.exams.activities.ExamsActivity;
import net.cyritro.features.form.activities.FormActivity;
import net.cyritro.features.marks.activities.MarksActivity;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.navlist.activities.NavListActivity;
import net.cyritro.features.navtext.activities.NavTextActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;
import net.cyritro.features.sigma.marks.activities.SigmaMarksActivity;
import net.cyritro.features.sigma.surveys.activities.SigmaSurveysActivity;
import net.cyritro.features.simpletext.activities.SimpleTextActivity;
import net.cyritro.features.social.mvvm.activities.SocialActivity;
import net.cyritro.features.spec.mvvm.views.activities.SpecActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaBaseActivity;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueCompInterface;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.libuniversiaet.Et;
import net.cyritro.libuniversiaet.EtInterface;
import net.cyritro.libuniversiaet.utils.EtOpeningParams;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.dynfeatures.DynFeatureLauncher;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import okhttp3.OkHttpClient;

/**
 * Manager for navigation through app.
 */
public class NavigationManager {

    /*
        Class logs
     */

    public static final String TAG = "NavigationManager";

    /*
        Keys & Static strings
     */

    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    /**
     * Query key under which the session token is appended. Its presence in a URL is also required
     * before the value placeholder below is replaced.
     */
    public static final String APPCRUE_TOKEN_PATTERN = "appcrue_token=";
    /**
     * Placeholder replaced by the stored session token. This happens only after <token> has been
     * filled in, and only when the item's params ask for an access token.
     */
    public static final String APPCRUE_TOKEN_PATTERN_VALUE = "<appcrue_token>";
    /**
     * Prefix for a store details URI. launchAppOreo appends the target package name when that
     * package has no launcher activity on the device.
     */
    public static final String MARKET_PATTERN = "market://details?id=";
    /**
     * URI scheme used with Uri.fromParts in goAppSettings to point the settings screen at this
     * app's own package.
     */
    public static final String PACKAGEAPP = "package";

    /*
        Constructor
     */

    /**
     * Constructor.
     */
    private NavigationManager() {
        // Every member is static, and throwing here also blocks instantiation through reflection.
        throw new IllegalStateException("Utility class");
    }

    /*
        Private methods
     */

    /**
     * Check & add authentication token to URL if needed.
     *
     * @param item  the item from which to get the URL
     */
    private static String checkAddBackendTokenKey(BaseItem item) {
        // Builds the URL to open for an item by one of three routes. If the URL holds <token> and
        // the university token is set, the placeholder is filled in. If the URL already contains
        // the university token, it is returned unchanged. Otherwise one trailing slash is removed
        // and the session token may be appended as a query parameter.
        WidgetUtils utils = WidgetUtils.Companion.getInstance();
        // True only when the item's params contain hasAccessToken with the value true. Every
        // insertion of the session token, by replacement or by appending, depends on this flag.
        boolean checkHasAccessToken =
                utils.searchParamsNameValue(item.getParams(), "hasAccessToken", "true");
        String finalUrl = item.getUrl();
        // A null URL yields an empty string rather than null, so callers still get a string to
        // parse.
        if (finalUrl == null) {
            return "";
        } else {
            String actualToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
            // The university token comes from the user info. Both callers check that the user info
            // is non-null before calling this method.
            String backEndToken = UserInfoDataModel.getInstance().getUserInfo().getUniversityToken();
            if (finalUrl.contains("<token>")
                    && !StringUtils.isEmptyOrNull(backEndToken)) {
                // Replace the token placeholder with the university token
                finalUrl = item.getUrl().replace("<token>", backEndToken);
                if (finalUrl.contains(APPCRUE_TOKEN_PATTERN) && checkHasAccessToken) {
                    finalUrl = finalUrl.replace(APPCRUE_TOKEN_PATTERN_VALUE, actualToken);
                }
            } else {
                // This branch is also reached when the URL holds <token> but the university token
                // is empty. The placeholder then stays in the URL, and the session token may still
                // be appended below.
                if (!StringUtils.isEmptyOrNull(backEndToken)
                        && finalUrl.contains(backEndToken)) {
                    // URL already carries the university token
                    finalUrl = item.getUrl();
                } else {
                    if (finalUrl.contains("?")) {
                        // replaceAll takes a regex, and /$ removes a single slash only at the very
                        // end. It is removed even when hasAccessToken is false and nothing is
                        // appended.
                        finalUrl = finalUrl.replaceAll("/$", "")
                                + (checkHasAccessToken
                                        ? "&" + APPCRUE_TOKEN_PATTERN + actualToken : "");
                    } else {
                        finalUrl = finalUrl.replaceAll("/$", "")
                                + (checkHasAccessToken
                                        ? "?" + APPCRUE_TOKEN_PATTERN + actualToken : "");
                    }
                }
            }
        }

        return finalUrl;
    }

    /**
     * Check if symposium is configured before launch symposium comp.
     *
     * @param item              base info item
     * @param originActivity    Operation caller
     */
    private static void checkOpenSymposium(AppCompatActivity originActivity, BaseItem item) {
        // The symposium flag from the app config gates the module request. When the flag is off,
        // only a warning is logged and nothing opens.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isSymposiumActive()) {
            // The dynamic module is addressed by a module name and a fully qualified activity
            // class name, both passed as plain strings together with the item.
            DynFeatureLauncher.getInstance(originActivity).launchFeature("dynSymposium",
                    "net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity",
                    item);
        } else {
            AppLog.w(TAG, "launchSymposiumComp: Symposium is not configured right, check symposium params in app_info service");
        }
    }

    /**
     * Private method to open the phone settings to the specific app permissions.
     */
    private static void goAppSettings(Context context) {
        // Opens this app's details page in the system settings, where the user can change its
        // permissions. The data URI has the form package:<this app's package name>.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(PACKAGEAPP, context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * @param originActivity: Launcher Activity for Intent
     * @param widgetElement:  Widget info
     */
    private static void launchAppOreo(Activity originActivity, BaseItem widgetElement) {
        // Looks for a launcher activity belonging to the package named by the item and starts it.
        // If the package has no launcher activity, or the query returns none at all, the store
        // page for that package is opened instead.
        PackageManager pkgManagerAppInfo = originActivity.getPackageManager();
        Intent componentsEnable = new Intent(Intent.ACTION_MAIN, null);
        componentsEnable.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appCompInfo = pkgManagerAppInfo.queryIntentActivities(componentsEnable, 0);
        ActivityInfo activityWanted = null;
        if (!appCompInfo.isEmpty()) {
            // The loop does not stop at the first match. When a package exposes several launcher
            // activities, the last one returned by the query is used.
            for (int count = 0; count < appCompInfo.size(); count++) {
                if (appCompInfo.get(count).activityInfo.packageName.equals(widgetElement.getPackageApp())) {
                    activityWanted = appCompInfo.get(count).activityInfo;
                }
            }
            if (activityWanted != null) {
                ComponentName nonRootAppCompName = new ComponentName(activityWanted.applicationInfo.packageName, activityWanted.name);
                Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK with RESET_TASK_IF_NEEDED starts the other app in its own task rather
                // than on top of this app's task.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.setComponent(nonRootAppCompName);
                // The intent actually started is the one returned by addParamsToIntent, built from
                // launchIntent and the item.
                Intent paramsIntent = WidgetUtils.Companion.getInstance().addParamsToIntent(launchIntent, widgetElement);
                originActivity.startActivity(paramsIntent);
            } else {
                AppLog.e(TAG, "App: the launchIntent is null");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(MARKET_PATTERN + widgetElement.getPackageApp()));
                originActivity.startActivity(intent);
            }
        } else {
            // Same store fallback, taken when the device reports no launcher activities at all.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(MARKET_PATTERN + widgetElement.getPackageApp()));
            originActivity.startActivity(intent);
        }
    }

    /**
     * Returns without logging when the service block is missing from the third-party services
     * config. Otherwise it initialises the auth commons and shows the attendance helper with the
     * attendance URL.
     */
    public static void launchAttendance(Activity originActivity) {
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        // initAuthCommons runs with the application context on every launch, before show is
        // called.
        TuiAuthInitialization.initAuthCommons(originActivity.getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        // The helper receives its endpoint under the serviceUrl key of a string map. The other
        // provider launchers use the same key, each with its own URL.
        params.put("serviceUrl", AppInfoDataModel.getInstance().getAppConfig()
                .getThirdPartyServices().getSeldatroService().getAttendanceUrl());

        AttendanceProviderHelper attendanceManager =
                new AttendanceProviderHelper();
        attendanceManager.show(originActivity, params);
    }

    private static void launchCustomTabView(AppCompatActivity originActivity,
                                            BaseItem mBaseInfoItem, Bundle... params) {
        // Without user info, the raw item URL is used. Tokens are added by checkAddBackendTokenKey
        // only when user info is loaded.
        String finalUrl = mBaseInfoItem.getUrl();
        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            finalUrl = checkAddBackendTokenKey(mBaseInfoItem);
        }
        Bundle paramsApplied = new Bundle();
        // When the caller passes a non-null first bundle, that bundle is reused and modified in
        // place, so extras the caller put in it reach the custom tab.
        if (params != null && params.length > 0 && params[0] != null) {
            paramsApplied = params[0];
        }
        // The tab gets its own item with the final URL, so the item keeps its URL for the next launch.
        paramsApplied.putParcelable(BASE_INFO_ITEM, new BaseItem(mBaseInfoItem.getKeyName(),
                mBaseInfoItem.getName(), mBaseInfoItem.getDestinyType(), finalUrl));
        CustomTabLauncher.getInstance(originActivity).openCustomTab(paramsApplied);
    }

    /**
     * Launch elatec activity.
     *
     * @param originActivity    Operation caller
     */
    private static void launchSeldatroElatec(AppCompatActivity originActivity) {
        // Same guard as launchAttendance: without the service block nothing happens and nothing is
        // logged.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(originActivity.getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceUrl", AppInfoDataModel.getInstance().getAppConfig()
                .getThirdPartyServices().getSeldatroService().getElatecUrl());
        // The Elatec helper is shown with the Elatec URL under serviceUrl, after auth
        // initialisation.
        ElatecBLEProviderHelper elatecManager = new ElatecBLEProviderHelper();
        elatecManager.show(originActivity, params);
    }

    /**
     * Launch iseo activity.
     *
     * @param originActivity    Operation caller
     */
    private static void launchSeldatroIseo(AppCompatActivity originActivity) {
        // Same guard and initialisation order as the other provider launchers, here using the Iseo
        // URL.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(originActivity.getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceUrl",
                AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService().getIseoUrl());

        IseoProvider iseoProviderAPI = new IseoProvider();
        iseoProviderAPI.show(originActivity, params);
    }

    /**
     * Launch QR activation activity.
     *
     * @param originActivity    Operation caller
     */
    private static void launchSeldatroQrActivation(AppCompatActivity originActivity) {
        // Same guard and initialisation order as the other provider launchers, here using the QR
        // activation URL.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(originActivity.getApplicationContext());

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("serviceUrl", AppInfoDataModel.getInstance().getAppConfig()
                .getThirdPartyServices().getSeldatroService().getQrActivationUrl());
        QRActivationProviderHelper qrActivationManager = new QRActivationProviderHelper();
        qrActivationManager.show(originActivity, params);
    }

    /**
     * Launch salto activity.
     *
     * @param originActivity    Operation caller
     */
    private static void launchSeldatroSalto(AppCompatActivity originActivity) {
        // Same guard and initialisation order as the other provider launchers, here using the
        // Salto URL.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService() == null) {
            return;
        }
        TuiAuthInitialization.initAuthCommons(originActivity.getApplicationContext());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("serviceUrl",
                AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService().getSaltoUrl());

        SaltoProviderHelper saltoManager = new SaltoProviderHelper();
        saltoManager.show(originActivity, params);
    }

    /**
     * Launch ET component.
     *
     * @param destiny           destination type
     * @param originActivity    origin activity
     * @param name              origin name
     * @param params            extra parameters
     */
    private static void launchEtComponent(String destiny, AppCompatActivity originActivity, String name, Bundle[] params) {
        // Gets the Et factory and its component interface, returning quietly if either is null. It
        // then calls configure and only afterwards launchComponentView, so the interface is in
        // place before the view is launched.
        Et etFactory = Et.getInstance(originActivity.getApplicationContext());
        if (etFactory == null) {
            return;
        }
        AppCrueCompInterface etComponentIfz = etFactory.getComponentIfz();
        if (etComponentIfz == null) {
            return;
        }
        etComponentIfz.configure(new EtInterface() {
            @Override
            public EtOpeningParams getEtOpeningParams() {
                // The opening params are built each time the component asks for them, not when
                // configure is called. nameKey and urlKey come from the first bundle, or are empty
                // strings when no bundle was passed. Example: destiny etBooking, name Rooms,
                // nameKey k and urlKey u give EtOpeningParams(etBooking, Rooms, k, u).
                String nameKey = (params.length > 0) ? params[0].getString("nameKey") : "";
                String urlKey = (params.length > 0) ? params[0].getString("urlKey") : "";
                return new EtOpeningParams(destiny,name,nameKey,urlKey);
            }

            @Override
            public OkHttpClient getOkHttp() {
                // Hands the component the app-wide secured HTTP client from FeaturesDataProvider.
                return FeaturesDataProvider.getInstance().getSecuredHttpClient();
            }

            @Override
            public String getBaseUrl() {
                // Base URL of the running application instance, read at call time.
                return AppCrueApplication.Companion.getAppInstance().getBaseUrl();
            }

            @Override
            public String getFileProviderAuthority() {
                // Fixed file provider authority string handed to the component.
                return "net.example.campus.fileprovider";
            }

            @Override
            public AppCompatActivity getOriginActivityContext() {
                return originActivity;
            }

            @Override
            public String getEnvironment() {
                // Environment and scope come from the analytics companion, so the component
                // receives the same values the app uses for its analytics.
                return BaseAnalytics.Companion.getEnvironment();
            }

            @Override
            public String getScope() {
                return BaseAnalytics.Companion.getScope();
            }

        });
        etComponentIfz.launchComponentView();
    }

    /**
     * Shows the default tui card. It stops early when the app info or its config is missing. It
     * also stops when enrollment is off and no tui URL is configured.
     */
    public static void launchTUI(Activity activity, boolean closeActivity) {
        AppInfoDataModel appInfoData = AppInfoDataModel.getInstance();
        if (appInfoData == null) {
            AppLog.e("launchTUI", "AppDataModel not exist");
            return;
        }
        AppInfoResponse appConfig = appInfoData.getAppConfig();
        if (appConfig == null) {
            AppLog.e("launchTUI", "urlSeldatro is EMPTY");
            return;
        }
        // Either enrollment on or a non-empty tui URL is enough to continue. Example: enrollment
        // off with an empty tui URL returns here, while enrollment on with no service block
        // continues.
        if (!Configuration.getInstance().isEnrollmentActivated()
                && (appConfig.getThirdPartyServices().getSeldatroService() == null
                || StringUtils.isEmptyOrNull(appConfig.getThirdPartyServices().getSeldatroService().getTuiUrl()))) {
            return;
        }
        // The analytics event and enableEnrolment run before the card is shown, so they happen
        // even if showDefaultCard throws.
        logSeldatroAnalytics(activity);
        Commons.enableEnrolment();

        // Any exception from the viewer is logged and swallowed, so the caller's flow continues,
        // including the finish below.
        try {
            TuiViewer.showDefaultCard(activity);
        } catch (Exception e) {
            AppLog.e(TAG, "launchTUI: " + e.getMessage());
        }

        // With closeActivity true, the caller is finished even when showing the card failed.
        if (Boolean.TRUE.equals(closeActivity)) {
            activity.finish();
        }
    }

    private static void logSeldatroAnalytics(Context context) {
        Bundle bundle = new Bundle();
        // The event name and screen_name are both tui.
        bundle.putString("screen_name", "tui");
        BaseAnalytics.Companion.getInstance(context).logEvent("tui", bundle);
    }

    private static void logExternalBrowserAnalytics(AppCompatActivity originActivity,
                                                    BaseItem widgetElement) {
        // Logs an openScreen event for webviewExternal. It records the item's name and its URL as
        // stored on the item, without the tokens added for the browser.
        Bundle logPramsBundle = new Bundle();
        logPramsBundle.putString("name", widgetElement.getName());
        logPramsBundle.putString("url", widgetElement.getUrl());
        // The identifier is added only when the item has an id, so events for items without an id
        // simply lack the key.
        if (widgetElement.getId() != null) {
            logPramsBundle.putInt("identifier", widgetElement.getId());
        }
        // originItemType is set only when the description is exactly pushNotification. Any other
        // value, empty or null, leaves the key out.
        if (!StringUtils.isEmptyOrNull(widgetElement.getDescription())
                && widgetElement.getDescription().equals("pushNotification")) {
            logPramsBundle.putString("originItemType", "pushNotification");
        }
        logPramsBundle.putString("screen_name", "webviewExternal");
        BaseAnalytics.Companion.getInstance(originActivity.getApplicationContext()).logEvent("openScreen", logPramsBundle);
    }

    private static void manageAccessProviders(String destiny, AppCompatActivity originActivity,
                                              BaseItem widgetElement) {
        // Second-level dispatch for the access provider destinies grouped in navigateToDestiny.
        // Each value maps to a show helper that passes the item on; unknown values only get a
        // debug log.
        switch (destiny) {
            case "spec":
                showSpecActivity(originActivity, widgetElement);
                break;
            case "tesa":
                showTesaActivity(originActivity, widgetElement);
                break;
            case "digitek":
                showDigitekActivity(originActivity, widgetElement);
                break;
            default:
                AppLog.d(TAG, "Case destiny access providers unknown -> " + destiny);
                break;
        }
    }

    private static void manageSeldatroDestinations(String destiny, AppCompatActivity originActivity) {
        // Dispatches provider destinies without the item, since each launcher reads its endpoint
        // from the app config. assistance goes to the public launchAttendance.
        switch (destiny) {
            case "identityQr":
                launchSeldatroQrActivation(originActivity);
                break;
            case "elatec":
                launchSeldatroElatec(originActivity);
                break;
            case "iseo":
                launchSeldatroIseo(originActivity);
                break;
            case "salto":
                launchSeldatroSalto(originActivity);
                break;
            case "assistance":
                launchAttendance(originActivity);
                break;
            default:
                AppLog.d(TAG, "Destype not recognized: " + destiny);
                break;
        }
    }

    private static void manageDynamicModulesAccess(String destiny, AppCompatActivity originActivity,
                                                   BaseItem widgetElement) {
        // Dynamic module destinies. messages and directory are requested directly, while symposium
        // first checks its config flag.
        switch (destiny) {
            case "messages":
                DynFeatureLauncher.getInstance(originActivity).launchFeature("dynMessageDiffusion",
                    "net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity",
                    widgetElement);
                break;
            case "directory":
                DynFeatureLauncher.getInstance(originActivity).launchFeature("dynDirectory",
                    "net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity",
                    widgetElement);
                break;
            case "symposium":
                checkOpenSymposium(originActivity, widgetElement);
                break;
            default:
                AppLog.d(TAG, "Case destiny dynamic mods unknown -> " + destiny);
                break;
        }
    }

    private static void manageThirdPartyFunctionalities(String destiny,
                                                        AppCompatActivity originActivity,
                                                        BaseItem widgetElement) {
        // Third-party destinies. avanza ignores the item and needs user info; the others pass the
        // item to their screens.
        switch (destiny) {
            case "surveys":
                showSigmaSurveysActivity(originActivity, widgetElement);
                break;
            case "sigmaMarks":
                showSigmaMarksActivity(originActivity, widgetElement);
                break;
            case "avanza":
                showAvanzaActivity(originActivity);
                break;
            case "universitasxxi":
                showUniversitasActivity(originActivity, widgetElement);
                break;
            default:
                AppLog.d(TAG, "Case destiny 3rd party unknown -> " + destiny);
                break;
        }
    }

    /*
        Public methods
     */

    /**
     * Navigate to any {@link Activity}.
     *
     * @param originActivity    origin activity
     * @param destinyActivity   target activity
     * @param extras            extra parameters
     * @param booleans          boolean flags
     */
    public static void navigateToActivity(Activity originActivity,
                                          Class<? extends Activity> destinyActivity,
                                          Bundle extras, Boolean... booleans) {
        // Starts the target activity with optional extras, then applies animation and task flags
        // as described below.
        Intent intent = new Intent(originActivity, destinyActivity);
        if (extras != null) {
            intent.putExtras(extras);
            // Animation is disabled unless the extras contain animationKey, and it is also
            // disabled when there are no extras.
            if (!extras.containsKey("animationKey")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        boolean hasFlags = false;
        // The flags are honoured only when exactly two are passed. The first adds NEW_TASK and the
        // second adds CLEAR_TASK. Example: (true, true) starts a fresh task, while a single flag
        // or three flags are ignored entirely.
        if (booleans != null && booleans.length == 2) {
            hasFlags = true;
            if (Boolean.TRUE.equals(booleans[0])) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (Boolean.TRUE.equals(booleans[1])) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }

        originActivity.startActivity(intent);
        // The origin is finished whenever two flags were passed, even if both are false.
        if (Boolean.TRUE.equals(hasFlags)) {
            originActivity.finish();
        }
    }

    public static void navigateToActivityForResult(Activity originActivity,
                                                   Class<? extends Activity> destinyActivity,
                                                   Bundle extras, int requestCode, Boolean... booleans) {
        // The target always starts without animation. Its result comes back to the origin's
        // onActivityResult with requestCode.
        Intent intent = new Intent(originActivity, destinyActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (extras != null) {
            intent.putExtras(extras);
        }

        originActivity.startActivityForResult(intent, requestCode);
        if (booleans != null && booleans.length > 0 && Boolean.TRUE.equals(booleans[0])) {
            // When the first flag is true, the origin is finished 1500 ms after the start. This
            // uses a Handler on the calling thread's looper, so the method must be called from a
            // looper thread such as the main thread.
            new Handler().postDelayed(originActivity::finish, 1500L);
        }
    }

    public static void navigateToDestiny(AppCompatActivity originActivity,
                                         BaseItem widgetElement, Bundle... params) {
        // Entry point for item taps: the destiny type alone picks the route. Grouped values go to
        // a dispatcher that switches on the same string again. params reaches only the web view,
        // ET, custom tab and public info routes. Unknown destinies log at debug level and open
        // nothing.
        if (widgetElement != null && widgetElement.getDestinyType() != null) {
            String destiny = widgetElement.getDestinyType();
            switch (destiny) {
                // blackboard shares the web view route, which becomes a custom tab for GET items
                // when custom tabs are built in.
                case "blackboard":
                case "webview":
                    showWebViewActivity(originActivity, widgetElement, params);
                    break;
                case "surveys":
                case "sigmaMarks":
                case "avanza":
                case "universitasxxi":
                    manageThirdPartyFunctionalities(destiny, originActivity, widgetElement);
                    break;
                case "speedDial":
                    openPhoneScreen(originActivity, widgetElement);
                    break;
                case "messages":
                case "directory":
                case "symposium":
                    manageDynamicModulesAccess(destiny, originActivity, widgetElement);
                    break;
                case "spec":
                case "tesa":
                case "digitek":
                    manageAccessProviders(destiny, originActivity, widgetElement);
                    break;
                case "identityQr":
                case "elatec":
                case "salto":
                case "iseo":
                case "assistance":
                    manageSeldatroDestinations(destiny, originActivity);
                    break;
                case "tuiShortcut":
                    launchTUI(originActivity, false);
                    break;
                case "etEditData":
                case "etBooking":
                case "previewPdf":
                    // The destiny itself is passed on, so a single ET launcher serves all three ET
                    // screens.
                    launchEtComponent(destiny, originActivity, widgetElement.getName(), params);
                    break;
                case "customTab":
                    launchCustomTabView(originActivity, widgetElement, params);
                    break;
                case "complaintSystem":
                    showNoticesActivity(originActivity, widgetElement);
                    break;
                case "publicInfo":
                    showPublicInfoActivity(originActivity, widgetElement, params);
                    break;
                case "webviewExternal":
                    navigateToExternalBrowser(originActivity, widgetElement);
                    break;
                case "promotions":
                    navigateToPromotions(originActivity, widgetElement);
                    break;
                case "events":
                    showEventsActivity(originActivity, widgetElement);
                    break;
                case "app":
                    // Starts another installed app, or opens its store page when it has no
                    // launcher activity.
                    launchAppOreo(originActivity, widgetElement);
                    break;
                case "calendar":
                    showCalendarActivity(originActivity, widgetElement);
                    break;
                case "simpleText":
                    showSimpleTextActivity(originActivity, widgetElement);
                    break;
                case "myExams":
                    showExamsActivity(originActivity, widgetElement);
                    break;
                case "notifications":
                    showNotificationsActivity(originActivity, widgetElement);
                    break;
                case "news":
                    showNewsActivity(originActivity, widgetElement);
                    break;
                case "contact":
                    showContactActivity(originActivity, widgetElement);
                    break;
                case "social":
                    showSocialActivity(originActivity, widgetElement);
                    break;
                // form and forms are aliases for the same screen.
                case "form":
                case "forms":
                    showFormActivity(originActivity, widgetElement);
                    break;
                case "marks":
                    showMarksActivity(originActivity, widgetElement);
                    break;
                case "timetable":
                    showTimetableActivity(originActivity, widgetElement);
                    break;
                case "navList":
                    showNavListActivity(originActivity, widgetElement);
                    break;
                case "navText":
                    showNavTextActivity(originActivity, widgetElement);
                    break;
                case "QRPresence":
                    showQRActivity(originActivity, widgetElement);
                    break;
                case "challenges":
                    showChallengesActivity(originActivity, widgetElement);
                    break;
                default:
                    AppLog.d(TAG, "Case destiny unknown -> " + destiny);
                    break;
            }
        } else {
            // Without an item or a destiny type, nothing opens. The current stack trace is stored
            // as a Crashlytics custom key so the calling path can be traced, and an error is
            // logged.
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            for (StackTraceElement element : stackTrace) {
                sb.append(element.toString());
                sb.append(System.lineSeparator());
            }
            AppCrueFirebaseCrashlyticsLogger
                    .getInstance()
                    .addCustomKey("¡¡CRASH CONTROLLED!! Navigation Manager"," Can't navigate no destinytype specified" + sb);
            AppLog.e(TAG, "No se puede navegar, el destiny type o el widget es NULO!!!!!!!");
        }

    }

    /**
     * Navigate to an external browser with provided url.
     *
     * @param originActivity    origin activity.
     * @param mBaseInfoItem     info data model.
     */
    public static void navigateToExternalBrowser(
            AppCompatActivity originActivity, BaseItem mBaseInfoItem) {
        // Token handling runs only when user info is loaded; otherwise the raw item URL is opened.
        String finalUrl = mBaseInfoItem.getUrl();
        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            finalUrl = checkAddBackendTokenKey(mBaseInfoItem);
        }

        logExternalBrowserAnalytics(originActivity, mBaseInfoItem);
        // The system resolves ACTION_VIEW for the parsed URI. For http and https URLs this is
        // normally a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
        originActivity.startActivity(intent);
    }

    /**
     * Navigate to Promotions Activity.
     */
    private static void navigateToPromotions(Activity originActivity, BaseItem item) {
        // The promotions screen reads the item under BASE_INFO_ITEM and opens without animation.
        Bundle bundleToSend = new Bundle();
        bundleToSend.putParcelable(BASE_INFO_ITEM, item);
        navigateToActivity(originActivity, PromotionsActivity.class, bundleToSend);
    }

    /**
     * Open phone speed dial.
     *
     * @param originActivity    origin activity.
     * @param quickButton       quickbutton info item.
     */
    public static void openPhoneScreen(Activity originActivity, BaseItem quickButton) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The item's params are flattened to a string, and the piece after the first = is used as
        // the number. Example: phone=911234567 gives tel:911234567. Without any =, the dialer
        // opens with no number filled in.
        if (quickButton.getStringParameters(quickButton.getParams()).split("=").length > 1) {
            intent.setData(Uri.parse("tel:"
                    + quickButton.getStringParameters(quickButton.getParams()).split("=")[1]));
        }
        // setFlags replaces any flags already set with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        originActivity.startActivity(intent);
    }

    /**
     * Show Avanza auth activity to be logged in Avanza.
     *
     * @param originActivity    Operation caller
     */
    private static void showAvanzaActivity(Activity originActivity) {
        // The Avanza login needs a loaded user; without user info only an error is logged.
        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            NavAvanza.showAvanzaActivity(originActivity);
        } else {
            AppLog.e(TAG, "showAvanzaActivity: NO USER INFO AVAILABLE");
        }
    }


    /**
     * Like the other show helpers, this wraps the item under BASE_INFO_ITEM. navigateToActivity
     * then starts the screen without animation, since the bundle has no animationKey.
     */
    private static void showCalendarActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, CalendarActivity.class, bundle);
    }

    private static void showChallengesActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, ChallengesActivity.class, bundle);
    }

    /**
     * Show contact activity.
     *
     * @param originActivity    origin activity.
     * @param quickButton       the clicked quick button.
     */
    private static void showContactActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, ContactActivity.class, bundle);
    }

    /**
     * Show custom toast.
     */
    @SuppressLint("InflateParams")
    public static void showCustomToast(Context context, String message,
                                       int duration) {
        // Builds a toast around the custom_toast layout, with the message placed in its toastDesc
        // view.
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, which the InflateParams suppression above
        // covers. The toast then owns the view.
        View layout = inflater.inflate(R.layout.custom_toast, null);

        TextView toastDesc = layout.findViewById(R.id.toastDesc);
        toastDesc.setText(message);

        toast.setView(layout);
        toast.show();
    }

    private static void showDigitekActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, DigitekActivity.class, bundle);
    }

    private static void showEventsActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, EventsActivity.class, bundle);
    }

    private static void showExamsActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, ExamsActivity.class, bundle);
    }

    private static void showFormActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, FormActivity.class, bundle);
    }

    private static void showMarksActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, MarksActivity.class, bundle);
    }

    private static void showNavListActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, NavListActivity.class, bundle);
    }

    private static void showNavTextActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, NavTextActivity.class, bundle);
    }

    private static void showNewsActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, NewsActivity.class, bundle);
    }

    private static void showNoticesActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, NoticesActivity.class, bundle);
    }

    private static void showNotificationsActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, NotificationsActivity.class, bundle);
    }

    private static void showPublicInfoActivity(Activity originActivity, BaseItem mBaseInfoItem,
                                               Bundle... params) {
        Bundle paramsApplied = new Bundle();
        if (params != null && params.length > 0) {
            paramsApplied = params[0];
        }
        paramsApplied.putParcelable(BASE_INFO_ITEM, mBaseInfoItem);
        navigateToActivity(originActivity, PublicInfoActivity.class, paramsApplied);
    }

    /**
     * Navigate to QR reader Activity.
     *
     * @param originActivity    origin activity.
     * @param quickButton       the clicked quick button.
     */
    private static void showQRActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, QReaderActivity.class, bundle);
    }

    /**
     * Show snack bar that let users navigate to app's settings to give permissions.
     */
    public static void showSettingsSnackBar(View itemView, Context context, String message,
                                            String... settingsText) {
        Snackbar settingsSnackBar = Snackbar.make(itemView, message, Snackbar.LENGTH_LONG);
        View snackBarView = settingsSnackBar.getView();
        // The background uses the app's primary color whether or not an action is added.
        final int backgroundColor = context.getColor(R.color.appCrueColorPrimary);
        snackBarView.setBackgroundColor(backgroundColor);

        // Text and action turn white only when an action label is given. Tapping the action opens
        // this app's settings page through goAppSettings.
        if (settingsText != null && settingsText.length > 0) {
            settingsSnackBar.setTextColor(Color.WHITE);
            settingsSnackBar.setActionTextColor(Color.WHITE);
            settingsSnackBar.setAction(settingsText[0], view -> goAppSettings(context));
        }
        settingsSnackBar.show();
    }

    /**
     * Show Sigma Marks activity.
     *
     * @param originActivity    Operation caller
     */
    private static void showSigmaMarksActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        // The Sigma marks screen receives the item under BASE_INFO_ITEM.
        navigateToActivity(originActivity, SigmaMarksActivity.class, bundle);
    }

    /**
     * Show Sigma Surveys activity.
     *
     * @param originActivity    Operation caller
     */
    private static void showSigmaSurveysActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        // The Sigma surveys screen receives the item under BASE_INFO_ITEM.
        navigateToActivity(originActivity, SigmaSurveysActivity.class, bundle);
    }

    private static void showSimpleTextActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, SimpleTextActivity.class, bundle);
    }

    private static void showSocialActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, SocialActivity.class, bundle);
    }

    private static void showSpecActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        // The spec screen, reached through manageAccessProviders, reads the item from
        // BASE_INFO_ITEM.
        navigateToActivity(originActivity, SpecActivity.class, bundle);
    }

    private static void showTesaActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        // The tesa destiny opens TesaBaseActivity with the item.
        navigateToActivity(originActivity, TesaBaseActivity.class, bundle);
    }

    private static void showTimetableActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        navigateToActivity(originActivity, TimetableActivity.class, bundle);
    }

    /**
     * Show Universitas activity.
     *
     * @param originActivity    Operation caller
     */
    private static void showUniversitasActivity(Activity originActivity, BaseItem quickButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, quickButton);
        // The universitasxxi destiny opens this screen with the item.
        navigateToActivity(originActivity, UniversitasActivity.class, bundle);
    }

    /**
     * Navigate to the web view, or to a custom tab for GET items when custom tabs are enabled.
     */
    private static void showWebViewActivity(AppCompatActivity originActivity,
                                            BaseItem mBaseInfoItem, Bundle... bundles) {
        Bundle paramsApplied = new Bundle();
        // A non-null first bundle is reused, so caller extras travel with the item under
        // BASE_INFO_ITEM.
        if (bundles != null && bundles.length > 0 && bundles[0] != null) {
            paramsApplied = bundles[0];
        }
        paramsApplied.putParcelable(BASE_INFO_ITEM, mBaseInfoItem);

        // Custom tabs are used only when the build flag is on and the item's method is exactly
        // GET, a case-sensitive match. Any other method opens WebViewActivity. On the custom tab
        // route, launchCustomTabView replaces BASE_INFO_ITEM with a copy that holds the tokenised
        // URL.
        if (BuildConfig.CUSTOM_TABS && mBaseInfoItem.getMethod().equals("GET")) {
            launchCustomTabView(originActivity, mBaseInfoItem, paramsApplied);
        } else {
            navigateToActivity(originActivity, WebViewActivity.class, paramsApplied);
        }
    }

}
