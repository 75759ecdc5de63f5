/*
 * Turns home-screen widget items into navigation. navigateToDestiny reads the item's destiny type
 * and calls a helper for it. A helper may start an in-app activity with the item stored under
 * BASE_INFO_ITEM, or launch a feature by name through DynFeatureLauncher. Others open an external
 * browser, a custom tab, the dialer, a store page or an installed app, or start the attendance,
 * card or sigma module libraries. Every in-app screen goes through navigateToActivity, where the
 * number of varargs flags sets the task flags and whether the caller finishes. When user info is
 * present, browser and custom tab URLs are first rewritten by buildAuthenticatedUrl, and
 * openSigmaModule keeps its token in a static field that the user data provider reads later.
 */
package com.caltemex.utils.navigation;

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
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.caltemex.BuildConfig;
import com.caltemex.R;
import com.caltemex.features.challenges.activities.mvvm.view.ChallengesActivity;
import com.caltemex.features.contact.activities.ContactActivity;
import com.caltemex.features.customtab.CustomTabLauncher;
import com.caltemex.features.dashboard.activities.widgets.WidgetsUtils;
import com.caltemex.features.evalos.activities.mvvm.view.EvalosActivity;
import com.caltemex.features.events.activities.view.EventsActivity;
import com.caltemex.features.exams.activities.ExamsActivity;
import com.caltemex.features.form.activities.FormActivity;
import com.caltemex.features.marks.activities.MarksActivity;
import com.caltemex.features.mycalendar.activities.CalendarActivity;
import com.caltemex.features.navlist.activities.NavListActivity;
import com.caltemex.features.navtext.activities.NavTextActivity;
import com.caltemex.features.news.activities.mvvm.view.NewsActivity;
import com.caltemex.features.notices.activities.mvvm.view.NoticesActivity;
import com.caltemex.features.notifications.activities.view.NotificationsActivity;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionsActivity;
import com.caltemex.features.publicinfo.activities.PublicInfoActivity;
import com.caltemex.features.qreader.activities.mvvm.view.QReaderActivity;
import com.caltemex.features.simpletext.activities.SimpleTextActivity;
import com.caltemex.features.social.mvvm.activities.SocialActivity;
import com.caltemex.features.surveys.activities.SurveysActivity;
import com.caltemex.features.tesa.activities.mvvm.view.TesaBaseActivity;
import com.caltemex.features.timetable.activities.TimetableActivity;
import com.caltemex.features.webview.activities.mvvm.WebViewActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.global.models.Locale;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.utils.dynFeatures.DynFeatureLauncher;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.global.Configuration;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import es.seldatro.android.tui.AttendanceProviderHelper;
import es.seldatro.android.tui.TuiAuthInitialization;
import es.seldatro.android.tui.TuiViewer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.cyritro.base.Commons;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;

import org.dratalia.mobile.sigmacore.integration.externalization.FrameActivity;
import org.dratalia.mobile.sigmacore.integration.externalization.IUserDataProvider;
import org.dratalia.mobile.sigmacore.integration.externalization.LibraryConfiguration;

/**
 * Clase Navigation Manager.
 */

public class NavigationManager {

    public static final String TAG = "NavigationManager";
    /**
     * Extra key under which each screen helper here puts the selected BaseItem as a Parcelable;
     * navigateToWebView and openCustomTab2 use the same key for the bundle they pass on.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";
    /**
     * Placeholder that buildAuthenticatedUrl swaps for the stored token, but only when the URL
     * also contains APPCRUE_TOKEN_PATTERN and the item's hasAccessToken parameter is true.
     */
    public static final String APPCRUE_TOKEN_PATTERN_VALUE = "<appcrue_token>";
    /**
     * Query parameter name appended with the stored token as its value when the URL has no
     * university-token placeholder; also tested before the placeholder above is replaced.
     */
    public static final String APPCRUE_TOKEN_PATTERN = "appcrue_token=";
    /**
     * URI scheme for the settings screen, giving a URI of the form package:<this app's package
     * name>.
     */
    public static final String PACKAGEAPP = "package";
    /**
     * Prefix joined with an item's package name to open its store page when no launcher activity
     * of that package is installed.
     */
    public static final String MARKET_PATTERN = "market://details?id=";

    /**
     * Token handed to the sigma module. It is static so that the anonymous provider built in
     * openSigmaModule reads whatever value the latest call stored, rather than a value fixed when
     * the provider was built.
     */
    private static String sigmaToken;

    /**
     * Only static helpers; the constructor throws, so even a reflective instantiation fails.
     */
    private NavigationManager() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Open application settings.
     * @param context The current Context
     */
    private static void openAppSettings(Context context) {
        // Opens the system details screen for this app. NEW_TASK is set because the context may be
        // any Context, such as the one a snackbar action receives, and starting an activity from a
        // non-activity context requires that flag.
        Intent setIntent = new Intent();
        setIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts(PACKAGEAPP, context.getPackageName(), null);
        setIntent.setData(uri);
        setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(setIntent);
    }

    /**
     * Shows a toast whose view is R.layout.custom_toast with toastText in its toastDesc view;
     * duration goes straight to the toast, so it takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showCustomToast(Context context, String toastText, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the root element's layout parameters are not applied from
        // any parent.
        final View view = inflater.inflate(R.layout.custom_toast, null);
        TextView tv = view.findViewById(R.id.toastDesc);
        tv.setText(toastText);
        toast.setView(view);
        toast.show();
    }

    /**
     *
     * @param from Activity that point to destination activity
     * @param to Destination activity
     * @param params Bundle with parameters for destination activity
     * @param finishFlag one flag starts a new task; two flags clear the task and finish from activity
     */
    public static void navigateToActivity(Activity from, Class<? extends Activity> to, Bundle params, Boolean... finishFlag) {
        // The transition is suppressed unless the caller's bundle contains the key animationKey.
        // Only the key's presence matters, not its value, and a null bundle always suppresses it.
        Intent i = new Intent(from, to);

        if (params != null) {
            i.putExtras(params);
            if (!params.containsKey("animationKey")) {
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }

        // Only the number of finishFlag arguments is read, never their values, so false counts the
        // same as true. No arguments, a null array, or three or more give a plain start with the
        // caller kept. The screen helpers below each pass a single true, so their screens start
        // with NEW_TASK while the calling activity stays unfinished.
        Boolean finishFlagAux = true;

        if (finishFlag != null && finishFlag.length > 0) {
            if (finishFlag.length == 1) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                finishFlagAux = false;
            } else if (finishFlag.length == 2) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                finishFlagAux = false;
            }
        } else {
            finishFlagAux = false;
        }

        // The caller is finished only after startActivity, so the start runs from a live activity.
        from.startActivity(i);

        // Boolean.TRUE.equals works on the boxed flag, which is still true only in the two-flag
        // case.
        if (Boolean.TRUE.equals(finishFlagAux)) {
            from.finish();
        }
    }

    /**
     * Navigate to activity for result.
     * @param from         initial activity
     * @param to           destination activity
     * @param params       Bundle with parameters
     * @param requestCode the request code for intent
     */
    public static void navigateToActivityForResult(Activity from, Class<? extends Activity> to, Bundle params, int requestCode) {
        // Unlike navigateToActivity, the animation is always suppressed here and no task flags are
        // added, so the result returns to from's onActivityResult under requestCode.
        Intent i = new Intent(from, to);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        if (params != null) {
            i.putExtras(params);
        }

        from.startActivityForResult(i, requestCode);
    }

    /**
     * metodo generico que abre el intent para lanzar la app de teléfonos de
     * cualquier móvil.
     *
     * @param from     Activity que se quiere abandonar.
     * @param baseItem widget de la home.
     */
    public static void openPhoneScreen(Activity from, BaseItem baseItem) {

        // Opens the dialer without placing a call. The number is the part of the item's parameter
        // string after its first '='. For example, phone=600111222 gives tel:600111222, and a=b=c
        // uses only b. With no '=', the dialer opens with no number set.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (baseItem.getStringParameters(baseItem.getParams()).split("=").length > 1) {
            intent.setData(Uri.parse("tel:" + baseItem.getStringParameters(baseItem.getParams()).split("=")[1]));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);

    }

    /**
     * Navega a la pantalla de promociones.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a promotions
     */
    private static void navigateToPromotions(Activity from, BaseItem baseItem) {
        // Same pattern as every in-app screen below: the item goes into a fresh bundle under
        // BASE_INFO_ITEM, and the single flag makes navigateToActivity add NEW_TASK and suppress
        // the animation without finishing from.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, PromotionsActivity.class, bundle, true);
    }

    /**
     * Opens the item's URL outside the app with ACTION_VIEW. Without user info the URL is used as
     * stored; with user info, buildAuthenticatedUrl adds the tokens first.
     */
    public static void navigateToExternalBrowser(AppCompatActivity from, BaseItem baseItem) {

        String url = baseItem.getUrl();
        String urlWithToken = url;

        UserInfoDataModel userData = UserInfoDataModel.getInstance();
        if (userData.getUserInfo() != null) {
            urlWithToken = buildAuthenticatedUrl(baseItem);
        }

        try {

            Intent intentExternal = new Intent(Intent.ACTION_VIEW, Uri.parse(new URL(urlWithToken).toString()));
            from.startActivity(intentExternal);

        } catch (final MalformedURLException e) {

            AppLog.e(TAG, "navigateToExternalBrowser: " + e.getMessage());

        }
    }

    /**
     * Builds the URL to open with tokens added, choosing one of three cases. Both callers check
     * that user info exists before calling, since the university token is read from it.
     */
    private static String buildAuthenticatedUrl(BaseItem baseItem) {

        // True only when the item's params hold hasAccessToken with value true, as checked by
        // WidgetsUtils; with any other value the stored token is never added.
        boolean addAppCrueToken = WidgetsUtils.getInstance().searchParamsNameValue(baseItem.getParams(), "hasAccessToken", "true");
        String appCrueToken;
        String cyritroToken;

        String url = baseItem.getUrl();
        String urlWithToken = "";

        // A null URL returns an empty string, which the browser path then fails to parse and logs.
        if (url == null) {
            return "";
        } else {
            appCrueToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
            cyritroToken = UserInfoDataModel.getInstance().getUserInfo().getUniversityToken();
        }


        if (url.contains("<token>") &&
                !StringUtils.isEmptyOrNull(cyritroToken)) {
            urlWithToken = baseItem.getUrl().replace("<token>", cyritroToken);

            // The stored token is inserted only where the URL also contains the parameter name,
            // and every occurrence of the placeholder is replaced.
            if (urlWithToken.contains(APPCRUE_TOKEN_PATTERN) && addAppCrueToken) {
                urlWithToken = urlWithToken.replaceAll(APPCRUE_TOKEN_PATTERN_VALUE, appCrueToken);
            }

        } else if (!StringUtils.isEmptyOrNull(cyritroToken) && url.contains(cyritroToken)) {
            // Case two: the university token already appears in the URL, as in an item whose URL
            // openCustomTab2 already rewrote with case one, so the URL is returned untouched,
            // trailing slash included.
            urlWithToken = url;

        } else {
            if (url.contains("?")) {
                urlWithToken = url.replaceAll("/$", "") + ((addAppCrueToken ? "&"+APPCRUE_TOKEN_PATTERN + appCrueToken : ""));
            } else {
                urlWithToken = url.replaceAll("/$", "") + ((addAppCrueToken ? "?"+APPCRUE_TOKEN_PATTERN + appCrueToken : ""));
            }

        }

        return urlWithToken;
    }

    /**
     * Configures the sigma library and opens sigmaModule in its frame activity. The configuration
     * must run before updateUserData and before the frame intent is built. It reads app config,
     * sigma settings and user info, so all of these must be loaded first.
     */
    public static void openSigmaModule(Activity from, String sigmaModule, String... params) {

        sigmaToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // params[0] replaces the stored token only when it is non-null and non-empty; passing null
        // or an empty string keeps the stored one.
        if (params != null && params.length > 0 && params[0] != null && params[0].length() > 0) {
            sigmaToken = params[0];
        }

        // The configured locale codes go into a set, so duplicate codes collapse. The set is
        // passed with the current language as the languages the remote API may use.
        List<Locale> localeList = AppInfoDataModel.getInstance().getAppConfig().getLocales();
        HashSet<String> localesSet = new HashSet<>();
        for (int i = 0; i < localeList.size(); i++) {
            localesSet.add(localeList.get(i).getCode());
        }

        String sigmaApiKey = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSigmaConfig().getSigmaApiKey();
        String sigmaServer = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSigmaConfig().getSigmaUrl();

        // Read once here; the provider returns it as a string on each call.
        int userId = UserInfoDataModel.getInstance().getUserInfo().getId();

        // The current language is used as the forced language, and LocaleHelper derives the forced
        // country from it.
        String country = LocaleHelper.getInstance(from.getApplicationContext()).getLanguage();
        String forcedCountry = LocaleHelper.getInstance(from.getApplicationContext()).getForcedCountry(country);

        // Provider the library consults for user data: only the token and the user id are
        // supplied, and every other getter returns null.
        LibraryConfiguration.with(from).setUserDataProvider(new IUserDataProvider() {
            @Override
            public String getToken() {
                // Reads the static field at call time, so a later openSigmaModule call with
                // another token changes what this provider returns.
                return sigmaToken;
            }

            @Override
            public String getUserId() {
                return String.valueOf(userId);
            }

            @Override
            public String getNia() {
                return null;
            }

            @Override
            public String getUserDocument() {
                return null;
            }

            @Override
            public String getUserEmail() {
                return null;
            }

            @Override
            public String getUserName() {
                return null;
            }

        }).sigmaServer(sigmaServer).serverKey(sigmaApiKey).setRemoteApiLanguage(localesSet, LocaleHelper.getInstance(from.getApplicationContext()).getLanguage()).forcedLanguage(country).forcedCountry(forcedCountry).primaryColor(from.getColor(R.color.appCrueColorPrimary)).configure();

        if (UserInfoDataModel.getInstance() != null) {
            AppLog.d(TAG, "openSigmaModule: Initializing SIGMA WITH: SigmaUrl(" + sigmaServer + ") , UserId(" + userId + ") , FirstName(" + UserInfoDataModel.getInstance().getUserInfo().getFirstName() + ") , LastName(" + UserInfoDataModel.getInstance().getUserInfo().getLastName() + ") , ForcedCountry(" + forcedCountry + ") , ForcedLanguage(" + country + ")");

            // Pushes the same token and id again after configure, then the frame activity for
            // sigmaModule is started with NEW_TASK.
            LibraryConfiguration.updateUserData(sigmaToken, String.valueOf(userId));

            Intent i = FrameActivity.getIntentFor(from, sigmaModule);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(i);
        } else {
            AppLog.e(TAG, "openSigmaModule: UserInfoDataModel IS NULL AND HAS NOT BEEN INJECTED !!!");
        }

    }

    /**
     * Shows a long snackbar on mainView tinted with the dark primary color. White text colors and
     * an action are set only when at least one actionDesc is given. The action is labeled with the
     * first entry and later entries are ignored.
     */
    public static void showSettingsSnackBar(View mainView, Context context, String description, String... actionDesc) {

        Snackbar snackBarSettings = Snackbar.make(mainView, description, Snackbar.LENGTH_LONG);
        snackBarSettings.getView().setBackgroundColor(context.getColor(R.color.appCrueColorPrimaryDark));

        if (actionDesc != null && actionDesc.length > 0) {

            snackBarSettings.setTextColor(Color.WHITE);
            snackBarSettings.setActionTextColor(Color.WHITE);
            // The lambda captures the context passed here, and that context, not the snackbar's
            // view, opens the app settings.
            snackBarSettings.setAction(actionDesc[0], view -> openSettingsFromSnackBar(context, view));
        }

        snackBarSettings.show();

    }

    /**
     * Abre la configuración del paquete.
     *
     * @param context context
     * @param view    view
     */
    private static void openSettingsFromSnackBar(Context context, View view) {
        // The view argument is not used; the settings screen is opened from the context alone.
        openAppSettings(context);
    }

    /**
     * Records a tui analytics event with screenName tui, passing the fixed label Produccion as the
     * third argument.
     */
    private static void logTuiEvent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "tui");
        Analytics.getInstance(context).logEvent("tui", bundle, "Produccion");
    }

    /**
     * Central dispatch from a widget item to its destination, keyed by getDestinyType; types not
     * listed fall to the default and do nothing. bundleParams is forwarded only to the publicInfo,
     * webview, blackboard and customTab destinations, and the rest build their own bundles.
     */
    public static void navigateToDestiny(AppCompatActivity from, BaseItem baseItem, Bundle... bundleParams) {
        if (baseItem != null && baseItem.getDestinyType() != null) {
            switch (baseItem.getDestinyType()) {
                case "symposium":
                    launchSymposium(from, baseItem);
                    break;
                case "directory":
                    // Directory and messages are launched by name, with a feature name and a fully
                    // qualified activity class string, so renaming those classes means changing
                    // these strings.
                    DynFeatureLauncher.getInstance(from)
                            .launchFeature(
                                    "dynDirectory",
                                    "net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity",
                                    baseItem);
                    break;
                case "messages":
                    DynFeatureLauncher.getInstance(from)
                            .launchFeature(
                                    "dynMessageDiffusion",
                                    "net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity",
                                    baseItem);
                    break;
                case "tuiShortcut":
                    // Passing false keeps the current screen open after the card is shown.
                    launchTUI(from,false);
                    break;
                case "app":
                    launchInstalledApp(from, baseItem);
                    break;
                case "publicInfo":
                    navigateToPublicInfo(from, baseItem, bundleParams);
                    break;
                // Both types share the web view path, which can still end in a custom tab; see
                // navigateToWebView.
                case "webview":
                case "blackboard":
                    navigateToWebView(from, baseItem, bundleParams);
                    break;
                case "customTab":
                    openCustomTab2(from, baseItem, bundleParams);
                    break;
                case "webviewExternal":
                    navigateToExternalBrowser(from, baseItem);
                    break;
                case "promotions":
                    navigateToPromotions(from, baseItem);
                    break;
                case "speedDial":
                    openPhoneScreen(from, baseItem);
                    break;
                case "QRPresence":
                    navigateToQReader(from, baseItem);
                    break;
                case "marks":
                    navigateToMarks(from, baseItem);
                    break;
                case "myExams":
                    navigateToExams(from, baseItem);
                    break;
                case "notifications":
                    navigateToNotifications(from, baseItem);
                    break;
                case "news":
                    navigateToNews(from, baseItem);
                    break;
                case "events":
                    navigateToEvents(from, baseItem);
                    break;
                case "challenges":
                    navigateToChallenges(from, baseItem);
                    break;
                case "calendar":
                    navigateToCalendar(from, baseItem);
                    break;
                case "timetable":
                    navigateToTimetable(from, baseItem);
                    break;
                case "contact":
                    navigateToContact(from, baseItem);
                    break;
                case "social":
                    navigateToSocial(from, baseItem);
                    break;
                case "forms":
                    navigateToForm(from, baseItem);
                    break;
                // forms and form lead to the same screen.
                case "form":
                    navigateToForm(from, baseItem);
                    break;
                case "navText":
                    navigateToNavText(from, baseItem);
                    break;
                case "simpleText":
                    navigateToSimpleText(from, baseItem);
                    break;
                case "navList":
                    navigateToNavList(from, baseItem);
                    break;
                case "assistance":
                    // The service URL comes from the app config's assistance value rather than
                    // from the item, and the current screen is kept.
                    launchAttendance(from, AppInfoDataModel.getInstance().getAppConfig().getAssistance(), false);
                    break;
                case "surveys":
                    navigateToSurveys(from, baseItem);
                    break;
                case "complaintsSystem":
                    navigateToNotices(from, baseItem);
                    break;
                case "tesa":
                    navigateToTesa(from, baseItem);
                    break;
                case "evalos":
                    navigateToEvalos(from, baseItem);
                    break;
                default:
                    break;
            }
        } else {
            // With no item or no destiny type, the current thread's stack trace is joined line by
            // line and stored as a crash logger custom key, so the calling path can be traced
            // without throwing.
            StringBuilder stackTraceBuilder = new StringBuilder();
            StackTraceElement[] stackTraceElementArray = Thread.currentThread().getStackTrace();

            for (StackTraceElement stackTrace : stackTraceElementArray) {
                stackTraceBuilder.append(stackTrace.toString() + System.lineSeparator());

            }
            String stackTrace = stackTraceBuilder.toString();
            final String errEx = " Can't navigate no destinytype specified"+stackTrace;

            AppCrueFirebaseCrashlyticsLogger.getInstance().addCustomKey(
                    "¡¡CRASH CONTROLLED!! Navigation Manager",errEx);
            AppLog.e(TAG, "No se puede navegar, el destiny type o el widget es NULO!!!!!!!");
        }
    }


    /**
     * Initializes the auth commons with the application context before the attendance screen is
     * shown, passing serviceUrl under the key serviceUrl; the caller is finished after show only
     * when finishFlag is true.
     */
    public static void launchAttendance(Activity from, String serviceUrl, boolean finishFlag) {
        TuiAuthInitialization.initAuthCommons(from.getApplicationContext());
        HashMap<String, String> tuiLaunchParams = new HashMap<>();
        tuiLaunchParams.put("serviceUrl", serviceUrl);
        new AttendanceProviderHelper().show(from, tuiLaunchParams);
        if (finishFlag) {
            from.finish();
        }
    }

    /**
     * Needs app info and its config to be loaded; if either is missing, only an error is logged.
     */
    public static void launchTUI(Activity from,boolean finishFlag) {
        AppInfoDataModel appInfoDataModel = AppInfoDataModel.getInstance();

        if (appInfoDataModel != null) {
            AppInfoResponse appInfoResponse = appInfoDataModel.getAppConfig();

            if(appInfoResponse != null) {
                // The card is shown only when enrollment is active or a Seldatro URL is configured.
                // Otherwise nothing happens, nothing is logged, and the caller is never finished.
                if (Configuration.getInstance().isEnrollmentActivated() || !StringUtils.isEmptyOrNull(appInfoResponse.getUrlSeldatro())) {
                    // Seguimos la traza en Analytics para saber si el usuario ha clickado en ver tarjeta.
                    logTuiEvent(from);

                    // The analytics event and enabling enrolment both happen before the card is
                    // shown, so both run even when showing the card fails.
                    Commons.enableEnrolment();

                    // Any exception while showing the card is logged rather than thrown, and the
                    // caller is still finished afterwards when finishFlag is true.
                    try {
                        TuiViewer.showDefaultCard(from);
                    } catch (Exception e) {
                        AppLog.e(TAG, "launchTUI: " + e.getMessage());
                    }

                    if (Boolean.TRUE.equals(finishFlag)) {
                        from.finish();
                    }
                }
            } else {
                AppLog.e("launchTUI", "urlSeldatro is EMPTY");
            }
        } else {
            AppLog.e("launchTUI", "AppDataModel not exist");
        }
    }

    /**
     * Navega a la pantalla de encuestas.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a surveys
     */
    private static void navigateToSurveys(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, SurveysActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de avisos.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a avisos.
     */
    private static void navigateToNotices(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, NoticesActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de test de satisfacción TESA.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a tesa.
     */
    private static void navigateToTesa(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, TesaBaseActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de evalos.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a evalos.
     */
    private static void navigateToEvalos(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, EvalosActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de WebView.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla webview.
     */
    private static void navigateToWebView(AppCompatActivity from, BaseItem baseItem, Bundle... bundleParams) {
        // A caller-supplied bundle is used as is and receives the item, so the caller's own bundle
        // is modified; otherwise a new bundle is made.
        Bundle bundle = new Bundle();
        if (bundleParams != null && bundleParams.length > 0 && bundleParams[0] != null) {
            bundle = bundleParams[0];
        }

        bundle.putParcelable(BASE_INFO_ITEM, baseItem);

        // With the CUSTOM_TABS build flag on, items whose method is GET go to a custom tab with
        // this same bundle. Any other method, or the flag off, opens WebViewActivity with
        // NEW_TASK.
        if(BuildConfig.CUSTOM_TABS && baseItem.getMethod().equals("GET")){
            openCustomTab2(from,baseItem,bundle);
        }else{
            navigateToActivity(from, WebViewActivity.class, bundle, true);
        }
    }

    /**
     * Open a custom tab from a baseitem
     *
     * @param from     context to open the activity
     * @param baseItem widget selected
     */
    private static void openCustomTab2(AppCompatActivity from, BaseItem baseItem, Bundle... bundleParams) {

        // Same URL rewriting as the external browser path: tokens are added only when user info
        // exists.
        String url = baseItem.getUrl();

        if (UserInfoDataModel.getInstance().getUserInfo() != null) {
            url = buildAuthenticatedUrl(baseItem);

        }

        Bundle bundle = new Bundle();
        if (bundleParams != null && bundleParams.length > 0 && bundleParams[0] != null) {
            bundle = bundleParams[0];
        }

        // The rewritten URL is written back into the item itself before it is bundled, so the
        // caller's item carries the tokenized URL afterwards, and the bundle handed to
        // CustomTabLauncher holds that item.
        baseItem.setUrl(url);
        bundle.putParcelable(BASE_INFO_ITEM,baseItem);

        // Opening is delegated to a CustomTabLauncher obtained for from, with the bundle as its
        // only input.
        CustomTabLauncher.getInstance(from).openCustomTab(bundle);



    }

    /**
     * Navega a la pantalla de QReader.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla QReader.
     */
    private static void navigateToQReader(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, QReaderActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de Marks.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla marks.
     */
    private static void navigateToMarks(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, MarksActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de Exams.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla exams.
     */
    private static void navigateToExams(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, ExamsActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de las noticias.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla news.
     */
    private static void navigateToNews(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, NewsActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de eventos.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla events.
     */
    private static void navigateToEvents(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, EventsActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de retos.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla retos.
     */
    private static void navigateToChallenges(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, ChallengesActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de calendarios.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla calendarios.
     */
    private static void navigateToCalendar(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, CalendarActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla Horario.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla Horarios.
     */
    private static void navigateToTimetable(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, TimetableActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla Contactos.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla Contactos.
     */
    private static void navigateToContact(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, ContactActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla Social.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla Social.
     */
    private static void navigateToSocial(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, SocialActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla FORM.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla FORM.
     */
    private static void navigateToForm(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, FormActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla NavText.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla NavText.
     */
    private static void navigateToNavText(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, NavTextActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla SimpleText.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla SimpleText.
     */
    private static void navigateToSimpleText(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, SimpleTextActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla NavList.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla NavList.
     */
    private static void navigateToNavList(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, NavListActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de notificaciones.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla Notificaciones.
     */
    private static void navigateToNotifications(Activity from, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, NotificationsActivity.class, bundle, true);
    }

    /**
     * Navega a la pantalla de PublicInfo.
     *
     * @param from     context origen
     * @param baseItem widget seleccionado para navegar a pantalla PublicInfo.
     */
    private static void navigateToPublicInfo(Activity from, BaseItem baseItem,Bundle... externalBundle) {
        Bundle bundle =  new Bundle();

        // An external bundle is reused, so extras from the caller, including an animationKey that
        // keeps the transition animation, reach PublicInfoActivity.
        if(externalBundle != null && externalBundle.length > 0 && externalBundle[0] != null){
            bundle = externalBundle[0];
        }

        bundle.putParcelable(BASE_INFO_ITEM, baseItem);
        navigateToActivity(from, PublicInfoActivity.class, bundle, true);
    }

    /**
     * Metodo que lanza una app.
     *
     * @param from     Activity que se quiere abandonar.
     * @param baseItem Widget selecionado.
     */
    private static void launchInstalledApp(Activity from, BaseItem baseItem) {


        // Lists every launcher activity on the device and picks one that belongs to the item's
        // package.
        final PackageManager pm = from.getPackageManager();
        ActivityInfo ai = null;

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> listInfo = pm.queryIntentActivities(intent, 0);
        if (listInfo.size() > 0) {
            // The loop does not stop at a match, so when a package has several launcher activities
            // the last one returned wins.
            for (int i = 0; i < listInfo.size(); i++) {
                if (listInfo.get(i).activityInfo.packageName.equals(baseItem.getPackageApp())) {
                    ai = listInfo.get(i).activityInfo;
                }
            }
            // ai stays null when no launcher activity belongs to the package, including when the
            // item's package name is null.
            if (ai != null) {

                ComponentName componentName = new ComponentName(ai.applicationInfo.packageName, ai.name);

                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                // RESET_TASK_IF_NEEDED together with NEW_TASK makes the start behave like one from
                // the home screen when that app already has a task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                i.setComponent(componentName);

                // The intent is passed with the item to WidgetsUtils.addParamsToIntent, and the
                // intent it returns is started.
                from.startActivity(WidgetsUtils.getInstance().addParamsToIntent(i, baseItem));


            } else {
                AppLog.e(TAG, "App: the launchIntent is null");
                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentUrl.setData(Uri.parse(MARKET_PATTERN + baseItem.getPackageApp()));
                from.startActivity(intentUrl);
            }
        } else {
            // An empty launcher query leads to the same store fallback, without the error log.
            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            intentUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentUrl.setData(Uri.parse(MARKET_PATTERN + baseItem.getPackageApp()));
            from.startActivity(intentUrl);
        }


    }

    /**
     * Metodo que lanza symposium.
     *
     * @param from     Activity que se quiere abandonar.
     * @param baseItem Widget selecionado.
     */
    private static void launchSymposium(AppCompatActivity from, BaseItem baseItem) {

        // Symposium opens only when the third-party services config marks it active; it is then
        // launched by name, like the directory feature.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isSymposiumActive()) {
            DynFeatureLauncher.getInstance(from)
                    .launchFeature(
                            "dynSymposium",
                            "net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity",
                            baseItem);
        } else {
            AppLog.w(TAG, "launchSymposiumComp: Symposium is not configured right, check symposium params in app_info service");
        }

    }

}
