/*
 * Acts as the process-wide application object: its constructor publishes a static instance and
 * obtains the LibConnect client, and onCreate sets up local storage, encrypted preferences,
 * saved-state handling and third-party SDKs. Networking and dependency injection wait for
 * initCommsAndDeps: once LibConnect reports ready, the Dagger component is built, cached data is
 * cleared, lifecycle observers are registered on the main thread and the launcher shortcut is
 * created. Afterwards, process pause and resume events store and compare a background timestamp so
 * that a long absence restarts the app. Activity create and destroy callbacks keep a list of live
 * activity names for existRunningActivity.
 */
package com.caltemex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.splitcompat.SplitCompatApplication;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.caltemex.db.DatabaseManager;
import com.caltemex.di.components.AppComponent;
import com.caltemex.di.components.DaggerAppComponent;
import com.caltemex.di.modules.ContextAppModule;
import com.caltemex.di.modules.NetworkModule;
import com.caltemex.features.seldatro.activities.SeldatroInitialization;
import com.caltemex.features.start.StartActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.global.models.AppViewModelFactory;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.network.responses.FirebaseNotification;
import com.caltemex.network.responses.HomeInfoResponse;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.notifications.NotifPendingInfo;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.tesa.TesaUtils;
import com.ralsania.twinpush.sdk.notifications.PushNotification;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetui.TweetUi;

import icepick.Icepick;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cyritro.libuniversiaconnect.ConfigurationInterface;
import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LibConnectConfigData;
import net.cyritro.libuniversiaconnect.LibConnectDataInterface;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.LocaleHelper;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Receives both per-activity lifecycle callbacks and process-level ON_RESUME and ON_PAUSE events,
 * but only after registerLifecycleObservers has run.
 */
public class AppCrueApplication extends SplitCompatApplication
        implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    public static final String TAG = "AppCrueApplication";

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    public final static int HOUR_MS = 3600000;

    /**
     * Local class names of created activities that have not yet been destroyed; a name appears
     * once per live instance, so two open copies of one activity give two entries.
     */
    private final List<String> activityNames = new ArrayList<>();

    /**
     * Set only by the first constructed instance and never cleared, so getAppInstance returns that
     * object for the rest of the process.
     */
    private static AppCrueApplication instance;

    private SplitInstallManager splitInstallManager;
    private AppComponent appComponent;

    //ProyectsServicesComponents Manager And Initializator
    private final LibConnect libConnect;
    private AppViewModelFactory appViewModelFactory;

    /**
     * Held in memory only; it stays null until setHomeInfo is called.
     */
    private HomeInfoResponse homeInfo;

    /**
     * appReady follows the outcome of the latest initCommsAndDeps call; firstResumeDone lets the
     * first process resume pass without the background-time check.
     */
    private boolean appReady = false,
                    firstResumeDone = false;

    private DatabaseManager dbManager;
    private TwinPushUtils twinpushUtils;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private Long tokenExpirationTime = 0L;

    public void applySystemNightMode() {

        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Runs before onCreate, so libConnect can be final and is available to every later call; HTTP
     * logging is switched off from the start.
     */
    public AppCrueApplication() {

        if (instance == null) instance = this;

        libConnect = LibConnect.getInstance(this);
        libConnect.setLogsLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Bridge must be initialised before any activity saves or restores state through it.
        initBridge();

        dbManager = new DatabaseManager(this);

        // Encrypted preferences are initialised early because changeApplicationDarkModes and
        // getExtLoginUrl read them.
        AppCrueCryptedPrefs.getInstance().init(this);

        splitInstallManager = SplitInstallManagerFactory.create(this);

        Twitter.initialize(this);

        //Inicializamos Tweet UI
        new Thread(AppCrueApplication::initTweetUi).start();

        // Relies on the static instance the constructor has already set, which is this object.
        appViewModelFactory = new AppViewModelFactory(AppCrueApplication.getAppInstance());

        initSeldatro();

        //Inicializamos objeto Tesa
        TesaUtils.getInstance().initTesa();
    }

    /**
     * Only calls getInstance, which creates the Tweet UI singleton on first use.
     */
    private static void initTweetUi() {

        TweetUi.getInstance();
    }

    private void initBridge() {

        // Routes every save and restore through Icepick, which writes and reads annotated fields
        // of the target object using the given Bundle.
        Bridge.initialize(getApplicationContext(), new SavedStateHandler() {
            @Override
            public void saveInstanceState(@NonNull Object target, @NonNull Bundle state) {

                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(@NonNull Object target, @Nullable Bundle state) {

                Icepick.restoreInstanceState(target, state);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Passes the primary and primary-dark theme colours and the current language to the Seldatro
     * singleton.
     */
    private void initSeldatro() {

        SeldatroInitialization.getInstance()
                .setSeldatroData(
                        this.getColor(R.color.appCrueColorPrimary),
                        this.getColor(R.color.appCrueColorPrimaryDark),
                        LocaleHelper.getInstance(this).getLanguage());
    }

    /**
     * Starts LibConnect with the configuration built by buildLibConnectConfig; resultListener may
     * be null, and it is notified only after this class has finished its own work for that
     * outcome.
     */
    public void initCommsAndDeps(ConfigurationInterface.InitializationResultInterface resultListener) {

        ((ConfigurationInterface) libConnect
                .getConfigurator()
                .configure((LibConnectDataInterface) this::buildLibConnectConfig))
                        .init(new ConfigurationInterface.InitializationResultInterface() {
                            @Override
                            public void onReady() {

                                AppLog.i(TAG, "¡¡¡¡ onLoginReady: Component Comms initialized successfully!!!!");

                                // Set before initDependencyInjection so iSpanReady already reports
                                // true while the component and the remaining setup are being
                                // created.
                                AppCrueApplication.getAppInstance().appReady = true;

                                //Inicializamos Dagger Dependency injection partiendo con la configuracion inicial
                                initDependencyInjection();

                                // Runs only on success, so lifecycle observers and the shortcut
                                // never exist if LibConnect fails to start.
                                finishInitialization();

                                if (resultListener != null) resultListener.onReady();
                            }

                            @Override
                            public void onInitError (String errorDescription) {

                                AppLog.e(TAG, "onInitError: " + errorDescription);

                                // The analytics event carries a fixed description and not
                                // errorDescription, which goes only to the log.
                                Bundle properties = new Bundle();

                                properties.putString("ERROR", "LibConnect initialization");

                                FirebaseAnalytics.getInstance(AppCrueApplication.this)
                                        .logEvent(
                                                "onInitError",
                                                properties
                                        );

                                AppCrueApplication.getAppInstance().appReady = false;

                                if (resultListener != null) resultListener.onInitError(errorDescription);
                            }
                        });
    }

    /**
     * Combines the production environment, the login path, the base URL, the locale configuration
     * for the university id, the app version and the university id into one LibConnect
     * configuration.
     */
    @NonNull
    private LibConnectConfigData buildLibConnectConfig() {

        final LibConnectConfigData libConnectConfigData = new LibConnectConfigData(
                LibConnectConfigData.Environment.PRO,
                BuildConfig.ENDEXTLOG,
                getAppInstance().getBaseUrl(),
                LocaleHelper.getInstance(this).getLocaleAppConfig(BuildConfig.UNIVERSITY_ID_NAME),
                BuildConfig.VERSION_NAME,
                BuildConfig.UNIVERSITY_ID_NAME);

        libConnectConfigData.setBaseUrl(getBaseUrl());

        return libConnectConfigData;
    }

    /**
     * The final steps of a successful start; they run once per successful initCommsAndDeps call.
     */
    private void finishInitialization() {

        // Posted to the main looper because Lifecycle.addObserver must be called on the main
        // thread, and the thread that calls onReady is not fixed here.
        new Handler(Looper.getMainLooper()).post(() -> registerLifecycleObservers());

        dbManager.clearAppInfoUserInfoCache();

        twinpushUtils = TwinPushUtils.getInstance(this);

        //Creamos los atajos de la aplicacion
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            createAppIconShortCut();
        }
    }

    /**
     * Activities created before this point are not recorded, since the activity callbacks begin
     * only here.
     */
    private void registerLifecycleObservers() {

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The manual setting wins: if both preferences are true, night mode is forced on; if neither
     * is set, the current night mode is left unchanged.
     */
    public void changeApplicationDarkModes() {

        boolean systemDarkMode = AppCrueCryptedPrefs.getInstance().getAutoDarkMode(),
                manualDarkMode = AppCrueCryptedPrefs.getInstance().getManualDarkMode();

        if (manualDarkMode) {

            changeDarkMode(true);
        }
        else if (systemDarkMode) {

            applySystemNightMode();
        }
    }

    /**
     * True only for ConnectionResult.SUCCESS; missing, disabled or outdated Play services all give
     * false.
     */
    public boolean isGooglePlayServicesAvailable() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());

        return result == ConnectionResult.SUCCESS;
    }

    public TwinPushUtils getTwinpushUtils() {

        return twinpushUtils;
    }

    public HomeInfoResponse getHomeInfo() {

        return homeInfo;
    }

    public void setHomeInfo(HomeInfoResponse homeInfo) {

        this.homeInfo = homeInfo;
    }

    public Context getContext() {

        return instance.getApplicationContext();
    }

    public static AppCrueApplication getAppInstance() {

        return instance;
    }

    /**
     * Returns the cached component if it exists; when it does not and the connection is not ready,
     * the return value is null; otherwise it builds the component.
     */
    public AppComponent getAppComponent() {

        if (this.appComponent != null || !libConnect.getDataInterface().isConnectionReady())

            return appComponent;
        else

            return initDependencyInjection();
    }

    public boolean iSpanReady() {

        return AppCrueApplication.getAppInstance().appReady;
    }

    /**
     * Builds the Dagger graph at most once and only when LibConnect reports a ready connection; in
     * any other case it returns the current value, which may be null.
     */
    public AppComponent initDependencyInjection() {

        AppLog.d(TAG, "initDependencyInjection");

        if ((this.appComponent == null) && libConnect.getDataInterface().isConnectionReady()) {

            this.appComponent = DaggerAppComponent
                    .builder()
                    .networkModule(new NetworkModule(
                            getApplicationContext(),
                            libConnect.getDataInterface()))
                    .contextAppModule(new ContextAppModule(getApplicationContext()))
                    .build();
        }

        return appComponent;
    }

    /**
     * Callback called when app returns to foreground mode
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {

        // The first resume after registration only sets the flag, so a timestamp left from an
        // earlier session cannot restart the app at startup.
        if (!firstResumeDone) {

            firstResumeDone = true;
        }
        else {

            Long bckTimeStamp = dbManager.getAppBackgroundTimeStamp();

            AppLog.d(TAG, "************** appInResumeState ************* --> " + bckTimeStamp);

            appResumed = true;

            // Restarts when more than 30 minutes (1,800,000 ms) have passed since the stored
            // background time; for example, a stamp of 1,000,000 and a resume at 2,900,000 exceed
            // 2,800,000 and restart. A stamp of 0 means no time was stored and never restarts.
            if ((System.currentTimeMillis() > (bckTimeStamp + (30 * 60 * 1000))) && (bckTimeStamp != 0)) {

                AppLog.d(TAG, "************** RESTARTING APP ************* (" + (bckTimeStamp + (30 * 60 * 1000)) + ")");

                restartApp();
            }
        }
    }

    /**
     * Callback called when app goes to background mode
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void appInPauseState() {

        // Stores the time the next appInResumeState compares against.
        dbManager.updateAppBackgroundTimeStamp();

        AppLog.d(TAG, "************** appInPauseState ************* --> " + System.currentTimeMillis());

        appResumed = false;
    }

    /**
     * Each flag works on its own; a model is updated only when both its singleton and its cached
     * value are non-null, otherwise it keeps its current data.
     */
    public void refreshAppInfoAndUserInfoFromCache(
            boolean refreshAppInfo,
            boolean refreshUserInfo) {

        try {

            AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
            AppLog.d(TAG, ">>>>>>>>>>>>>>>>>> RefreshAppInfoAndUserInfoFromCache >>>>>>>>>>>>>>>>>>>>>>>>>>> ");
            AppLog.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");

            //Get userInfo
            if (refreshUserInfo) {

                UserInfoResponse userInfo = dbManager.getCachedUserInfo();

                if (UserInfoDataModel.getInstance() != null && userInfo != null) {

                    AppLog.i(TAG, "refreshAppInfoAndUserInfoFromCache: RECOVERED USERINFO FROM APP DATABASE CACHE!!! ");

                    UserInfoDataModel.getInstance().setUserInfo(userInfo);
                }
            }

            //Get AppInfo
            if (refreshAppInfo) {

                AppInfoResponse appInfo = dbManager.getCachedAppInfo();

                if (AppInfoDataModel.getInstance() != null && appInfo != null) {

                    AppLog.i(TAG, "refreshAppInfoAndUserInfoFromCache: RECOVERED APPINFO FROM APP DATABASE CACHE!!! ");

                    AppInfoDataModel.getInstance().setAppInfo(appInfo, false);
                }
            }
        }
        catch (Exception exception) {

            //We Capture Exception In Our Remote Logger
            AppCrueFirebaseCrashlyticsLogger.getInstance().logException(
                    this.getClass().getSimpleName(),
                    "refreshAppInfoAndUserInfoFromCache -> " + exception.getMessage());

            AppLog.e(TAG, "refreshAppInfoAndUserInfoFromCache: Error refreshing appInfo(" + refreshAppInfo + ") and Userinfo(" + refreshUserInfo + ") -> " + exception.getMessage());
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        activityNames.add(activity.getLocalClassName());

        AppLog.d(TAG, "onActivityCreated: " + activity.getLocalClassName());
    }

    /**
     * Removes only the first name that matches without regard to case; the break is needed because
     * removing inside a for-each loop and then continuing would throw
     * ConcurrentModificationException.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        AppLog.d(TAG, "onActivityDestroyed: " + activity.getLocalClassName());

        for (String activityName : activityNames) {

            if (activity.getLocalClassName().equalsIgnoreCase(activityName)) {

                activityNames.remove(activityName);

                break;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // DO NOTHING
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // DO NOTHING
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // DO NOTHING
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // DO NOTHING
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // DO NOTHING
    }

    /**
     * Substring match that is case-sensitive: for a tracked name such as
     * features.start.StartActivity, both "StartActivity" and "start" return true. Activities from
     * before registerLifecycleObservers are never found.
     */
    public boolean existRunningActivity(String activityName) {

        boolean found = false;

        for (String _activityName : activityNames) {

            if (_activityName.contains(activityName)) {

                found = true;

                break;
            }
        }

        return found;
    }

    /**
     * Runs dependency injection again while the component is still missing, then returns the same
     * LibConnect instance whatever the outcome.
     */
    public LibConnect getConnectComponent() {

        if ((libConnect == null) || (appComponent == null)) initDependencyInjection();

        return libConnect;
    }

    /**
     * Every call sends a clickButton analytics event recording whether dark mode was enabled or
     * disabled, tagged with the build environment.
     */
    public void changeDarkMode(boolean activateDarkMode) {

        Bundle properties = new Bundle();

        if (activateDarkMode) {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            properties.putString("darkMode", "enabled");
        }
        else {

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            properties.putString("darkMode", "disabled");
        }

        Analytics.getInstance(getContext()).logEvent("clickButton", properties, BuildConfig.ENVIRONMENT);
    }

    /**
     * Builds the one intent the shortcut launches: StartActivity, with an ACTION_KEY_TUI extra
     * whose value matches its key, so StartActivity can tell this launch apart from a normal one.
     */
    private Intent[] createShortcutIntents() {

        Intent[] shortcutIntents = new Intent[1];

        Bundle bundle = new Bundle();

        bundle.putString("ACTION_KEY_TUI", "ACTION_KEY_TUI");

        Intent intent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, StartActivity.class);

        intent.putExtras(bundle);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        shortcutIntents[0] = intent;

        return shortcutIntents;
    }

    /**
     * Requires API 25, which is why finishInitialization checks the SDK version before calling it.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public void createAppIconShortCut() {

        AppLog.d(TAG, "createAppIconShortCut: CREATING SHORTCUT IN APP ICON....");

        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        ShortcutInfo shortcutTUI =
                new ShortcutInfo.Builder(this, "TUI")
                        .setLongLabel(getResources().getString(R.string.SHORTCUT_TUI_LONG_TITLE) + " " + getString(R.string.appcrue_name))
                        .setShortLabel(getResources().getString(R.string.SHORTCUT_TUI_SHORT_TITLE))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_tui_shortcut))
                        .setIntents(createShortcutIntents())
                        .build();

        // setDynamicShortcuts replaces every existing dynamic shortcut, so after this call "TUI"
        // is the only one.
        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcutTUI));
    }

    /**
     * Finishes and removes every app task one by one, and a failure on one task is logged without
     * stopping the loop; the process is killed with System.exit only when the ActivityManager
     * service is unavailable.
     */
    public void exitAndClean() {

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        if (activityManager != null) {

            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();

            for(int i=0; i<tasks.size(); i++){

                try{

                    tasks.get(i).finishAndRemoveTask();
                }
                catch (Exception e){

                    AppLog.w(TAG, "exitAndClean: " + e.getMessage());
                }
            }
        }
        else System.exit(0);
    }

    public AppViewModelFactory getAppViewModelFactory() {

        return appViewModelFactory;
    }

    /**
     * Creates the manager on demand in case it is called before onCreate has set the field.
     */
    public DatabaseManager getDBManager() {

        if (dbManager == null) dbManager = new DatabaseManager(this);

        return dbManager;
    }

    /**
     * Parses the cache timeout from the app configuration; for example "600" gives 600. It gives 0
     * when the model or the value is null, and Long.parseLong throws NumberFormatException for
     * text that is not a number.
     */
    public long getAppDatabaseCacheTimeout() {

        return (AppInfoDataModel.getInstance() != null) && (AppInfoDataModel.getInstance().getAppConfig().getCacheTimeout() != null) ?
                Long.parseLong(AppInfoDataModel.getInstance().getAppConfig().getCacheTimeout()) : 0;
    }

    /**
     * Only the first Bundle in params is attached to the restart intent; if the package has no
     * launch intent, nothing happens and the process keeps running.
     */
    public void restartApp(Bundle... params) {

        AppLog.d(TAG, "restartApp: ");

        Intent restartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());

        if (restartActivity != null) {

            restartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (params != null && params.length > 0) restartActivity.putExtras(params[0]);

            // The intent is started before System.exit so the new launch comes up in a fresh
            // process that goes through onCreate and initialisation again.
            startActivity(this.attachPendingNotification(restartActivity));

            System.exit(0);
        }
    }

    /**
     * Adds at most one stored notification to the intent, under its own extra key; when both kinds
     * are present, only the Firebase one is attached. The intent is returned unchanged if nothing
     * is pending.
     */
    private Intent attachPendingNotification(Intent intent) {

        if (dbManager.getPendingNotification() != null) {

            NotifPendingInfo notifPendingInfo = dbManager.getPendingNotification().getNotifPendingInfo();

            if (notifPendingInfo != null) {

                FirebaseNotification firebaseNotification = notifPendingInfo.getFirebaseNotification();
                PushNotification twinpushNotification = notifPendingInfo.getTwinpushNotification();

                if (firebaseNotification != null) {

                    intent.putExtra("firebase_notification", firebaseNotification);
                }
                else if (twinpushNotification != null) {

                    intent.putExtra("notification", twinpushNotification);
                }
            }
        }

        return intent;
    }

    /**
     * Unboxes UNIV_REGION_1 to choose between the region base URL and the default one.
     */
    public String getBaseUrl() {

        return BuildConfig.UNIV_REGION_1 ? BuildConfig.URL_BASE_REG1 : BuildConfig.URL_BASE;
    }

    /**
     * Joins the base URL, the login path and the university id, which fills the appIdentifier
     * query parameter. If the URL cannot be built, the saved token is cleared and null is
     * returned.
     */
    public @Nullable URL getExtLoginUrl() {

        URL url = null;

        try {

            url =  new URL(String.format("%s%s%s", AppCrueApplication.getAppInstance().getBaseUrl(), BuildConfig.ENDEXTLOG, BuildConfig.UNIVERSITY_ID_NAME));

            AppLog.i(TAG, "*************************************************************************************************************************");
            AppLog.i(TAG, "*** getExtLoginUrl: -> URL loading ... " + url);
            AppLog.i(TAG, "*** getExtLoginUrl: -> Method ... GET");
            AppLog.i(TAG, "*************************************************************************************************************************");
        }
        catch (Exception exception) {

            AppLog.e(TAG, "getExtLoginUrl:" + exception.getMessage());

            AppCrueCryptedPrefs.getInstance().clearSavedToken();
        }

        return url;
    }

    public SplitInstallManager getSplitInstallManager() {

        return splitInstallManager;
    }

    public Long getTokenExpirationTime() {

        return tokenExpirationTime;
    }

    public void setTokenExpirationTime(Long tokenExpirationTime) {

        this.tokenExpirationTime = tokenExpirationTime;
    }

    public boolean isAppResumed() {

        return appResumed;
    }

    public void setAppResumed(boolean appResumed) {

        this.appResumed = appResumed;
    }

    /**
     * Starts true and is set by the process pause and resume events once observers are registered,
     * or by setAppResumed.
     */
    private boolean appResumed = true;
}
