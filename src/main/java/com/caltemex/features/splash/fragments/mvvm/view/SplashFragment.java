/*
 * Runs the splash screen's startup chain once the application reports its communications
 * initialized. It either takes the TESA path, when the launch intent carries ACTION_KEY_TESA, or
 * schedules the normal flow: root check, connectivity probe, remote app config, locale and
 * Twinpush setup, an optional config alert, and then routing. Routing goes to the public area, or,
 * when a token is stored, through user info, disclaimers and Seldatro enrollment to home. Each
 * step starts the next from a callback, so the methods form one sequential chain sharing the
 * attached activity, the binding, the launch intent, the repository and the cached disclaimers.
 * Network and config failures in the early steps show the no-connection panel, whose retry button
 * restarts the app.
 */
package com.caltemex.features.splash.fragments.mvvm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentSplashBinding;
import com.caltemex.db.DatabaseManager;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.seldatro.activities.SeldatroInitialization;
import com.caltemex.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import com.caltemex.features.publicinfo.activities.PublicInfoActivity;
import com.caltemex.features.splash.activities.SplashActivity;
import com.caltemex.features.splash.fragments.mvvm.interfaces.SplashInterfaces;
import com.caltemex.features.splash.fragments.mvvm.repository.SplashRepository;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.AppInfoRepository;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.network.responses.FirebaseNotification;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.global.Configuration;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.network.InternetCheck;
import com.caltemex.utils.notifications.NotifPendingInfo;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.tesa.TesaUtils;
import com.solravex.tesalocklibrary.TESALockLib;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.net.HttpURLConnection;
import java.util.Locale;

import net.cyritro.libuniversiaconnect.ConfigurationInterface;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.AppCrueV;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Meant to be hosted by SplashActivity. Steps that call getSplashActivity without an attachment
 * check assume the fragment is still attached when their callback arrives.
 */
public class SplashFragment extends BaseFragment {

    public static final String TAG = "SplashFragment";
    /**
     * Crashlytics custom-key names used by the error callbacks. LOG_ANALYTICS_ERROR is the tag
     * passed to logException.
     */
    public static final String LOG_ANALYTICS_ERROR      = "LogicAnalyticsError";
    public static final String SERVICE_RESPONSE_CODE    = "SERVICE_RESPONSE_CODE";
    public static final String SERVICE_RESPONSE_MESSAGE = "SERVICE_RESPONSE_MESSAGE";
    public static final String APP_BEHAVIOR             = "APP_BEHAVIOR";
    public static final String APP_BEHAVIOR_2           = "APP_BEHAVIOR2";
    public static final String APP_BEHAVIOR_3           = "APP_BEHAVIOR3";

    /**
     * Set only by fetchDisclaimers, and only for a non-null response. While it is null,
     * continueWithUserInfo fetches disclaimers before the acceptance check.
     */
    private LibConnectDisclaimersInfoResponse disclaimers;
    private AlertDisclaimerFragment disclaimerFragment = null;

    /**
     * Set in onAttach only for a SplashActivity context and cleared in onDetach. Both
     * isFragmentAttached and getSplashActivity read it.
     */
    private AppCompatActivity activity;
    private FragmentSplashBinding binding;
    /**
     * Launch intent of the hosting activity. Its extras pick the TESA path and carry the pending
     * notification data.
     */
    private Intent intent;

    /**
     * Created in scheduleSplashLogic, so every later repository call relies on that step having
     * run first.
     */
    private SplashRepository repository;

    /**
     * Attaches an empty argument bundle; this class reads no arguments.
     */
    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);

        // Must be read before handlePendingNotification and before the init callback, because both
        // depend on this field.
        intent = getSplashActivity().getIntent();
        logScreenOpened();
        // The pending notification is written to the database before the async init starts, so it
        // is already there when checkSeldatroEnrollment reads it.
        handlePendingNotification();

        // onReady alone does not start the flow: iSpanReady must also report true. Otherwise the
        // failure is logged to Crashlytics and the no-connection panel shows, and
        // showNoConnectionView copes with either thread.
        AppCrueApplication.getAppInstance().initCommsAndDeps(new ConfigurationInterface.InitializationResultInterface() {
            @Override
            public void onReady() {
                if (AppCrueApplication.getAppInstance().iSpanReady()) {
                    setupWidgetsActions();
                } else {
                    AppCrueFirebaseCrashlyticsLogger.getInstance().logException(getClass().getSimpleName(), "NO SE PUDO INICIALIZAR LA LIBRERIA DE CONEXIONES");
                    showNoConnectionView(true);
                }
            }
            @Override
            public void onInitError(String error) {
                showNoConnectionView(true);
            }
        });

        return binding.getRoot();
    }

    /**
     * Branches once on the launch intent. The ACTION_KEY_TESA extra picks the TESA path; any other
     * intent, including one without extras, takes the normal flow.
     */
    private void setupWidgetsActions() {
        AppLog.d(TAG, "setupWidgetsActions");
        //Check for TESA uscenario(s)
        if(intent.getExtras() != null && intent.getExtras().containsKey("ACTION_KEY_TESA")){
            startTesaFlow();
        }else {
            scheduleSplashLogic();//Normal "startup"
        }
    }

    /**
     * TESA is shown only when the lock library reports a logged-in session and a token is stored.
     * Otherwise the flag is recorded with setLaunchWidgetTesa(true) and normal startup follows. On
     * the success path scheduleSplashLogic is not called, so the repository stays unset.
     */
    private void startTesaFlow() {
        if (TESALockLib.amILoggedIn(getSplashActivity().getApplicationContext()) && !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()))
            TesaUtils.getInstance().showTesa(getSplashActivity());  //Tesa check OK
         else {
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTesa(true);
           scheduleSplashLogic();  //If something fails, continue "starting" the app as normal
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so getSplashActivity then returns null.
        if (context instanceof SplashActivity) {
            this.activity = (SplashActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this makes isFragmentAttached report detached for callbacks that arrive late.
        activity = null;
    }

    /**
     * Sends an openScreen event with screenName "splash" through logAnalytics.
     */
    private void logScreenOpened(){
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "splash");
        logAnalytics(bundle, "openScreen");
    }

    /**
     * Checks extras in priority order: a parcelable firebase_notification, then a serializable
     * Twinpush notification, then loose target fields rebuilt into a FirebaseNotification. Only
     * the first matching key is stored, and an intent with none of them writes nothing. The
     * NotifPendingInfo singleton is filled and then handed to the database manager.
     */
    private void handlePendingNotification() {
        // Handle case where the app was opened via a notification
        if (intent != null && intent.getExtras() != null) {
            NotifPendingInfo pendingInfo = NotifPendingInfo.getInstance();
            Bundle extras = intent.getExtras();

            if (extras.containsKey("firebase_notification")) {
                pendingInfo.setFirebaseNotification(extras.getParcelable("firebase_notification"));
                AppCrueApplication.getAppInstance().getDBManager().setPendingNotification(pendingInfo);
            } else if (extras.containsKey("notification")) {
                pendingInfo.setTwinpushNotification((PushNotification) extras.getSerializable("notification"));
                AppCrueApplication.getAppInstance().getDBManager().setPendingNotification(pendingInfo);
            } else if (extras.containsKey("target")) {
                // Example: extras with target and title but no message_id give a
                // FirebaseNotification with a null message id, since Bundle.getString returns null
                // for a missing key.
                pendingInfo.setFirebaseNotification(new FirebaseNotification(
                        extras.getString("message_id"),
                        extras.getString("target"),
                        extras.getString("target_id"),
                        extras.getString("alert"),
                        extras.getString("title")));
                AppCrueApplication.getAppInstance().getDBManager().setPendingNotification(pendingInfo);
            }
        }
    }

    /**
     * Creates the repository, then posts setupVersionAndRootCheck to the main looper so the UI
     * work runs on the main thread whichever thread called this. Nothing is posted if no
     * SplashActivity is attached.
     */
    private void scheduleSplashLogic(){
        repository = new SplashRepository();
        if (getSplashActivity() != null) {
           new Handler(Looper.getMainLooper()).post(this::setupVersionAndRootCheck);
        }
    }

    private void setupVersionAndRootCheck() {
        try {
            // Shows the version label in the form v<version>-<build>.
            binding.tvVersionApp.setText(String.format("v%s-%s", "7.15.0", "(150920221045)"));
            // The launch is recorded through setLaunchAppCount only while attached.
            if (getSplashActivity() != null) AppCrueCryptedPrefs.getInstance().setLaunchAppCount();
                // When idr() reports true, the activity's rooted-device alert replaces the rest of
                // the chain; otherwise the connection check continues it. An exception in this
                // method is only logged, and no later step runs.
                if (AppCrueV.getInstance().idr())
                    getSplashActivity().showRootedDeviceAlert();//ROOTED DEVICE
                else
                    checkInternetConnection();
        } catch (Exception e) {
            AppLog.e(TAG, "startSplashLogic: " + e.getMessage());
        }
    }

    /**
     * InternetCheck's result picks the path. On its error the system connectivity state is
     * consulted before giving up, so a failed probe on an active network still loads the config.
     * Every call here passes true, forcing a server fetch.
     */
    private void checkInternetConnection() {
        try {
            new InternetCheck(new InternetCheck.NetworkCallback() {
                @Override
                public void onSuccess() {
                    loadAppConfig(true);
                }
                @Override
                public void onError() {//Fall back to the system connectivity state
                    if (isOnline())
                        loadAppConfig(true);
                    else
                        showNoConnectionView(true);
                }
            }).execute();
        } catch (Exception e) {
            AppLog.e(TAG, "startSplashLogic: " + e.getMessage());
            showNoConnectionView(true);
        }
    }

    /**
     * Returns false when detached, without querying the system.
     */
    public boolean isOnline() {
        boolean result = false;
        if(isFragmentAttached(activity)){
            ConnectivityManager connMgr = (ConnectivityManager) getSplashActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            assert connMgr != null;
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            // A network that is still connecting counts as online.
            result = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return result;
    }

    /**
     * With a cached config and checkServerData false, the cache is validated directly. Otherwise
     * the config is fetched for the locale LocaleHelper picks, stored in AppInfoDataModel and then
     * validated. A fetch error and an exception both show the no-connection panel.
     */
    private void loadAppConfig(boolean checkServerData) {
        AppInfoResponse savedAppConfig = AppInfoDataModel.getInstance().getAppConfig();

        if (savedAppConfig != null && !checkServerData) {
            validateAppConfig();
        } else{
           try {
                RepositoryFactoryEvolution.getInstance()
                       .getRepository(AppInfoRepository.class)
                       .getAppConfig(LocaleHelper.getInstance(getSplashActivity().getApplicationContext()).getLocaleAppConfig("ucomillas"), new AppInfoRepository.AppConfigInfoRepositoryListener() {
                           @Override
                           public void onAppConfigReceived(AppInfoResponse appInfoResponse) {
                               AppInfoDataModel.getInstance().setAppInfo(appInfoResponse);
                               validateAppConfig();
                           }

                           @Override
                           public void onAppConfigError(Integer errorCode) {
                               showNoConnectionView(true);
                           }
                       });
           } catch (Exception e) {
                showNoConnectionView(true); //error exception
            }
        }
    }

    /**
     * Reads the config back from AppInfoDataModel instead of taking a parameter, so the cached and
     * fetched paths share one source.
     */
    private void validateAppConfig() {
        AppLog.d(TAG, "validateAppConfig:");

        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();

        if (appInfoResponse != null) {
            AppCrueCryptedPrefs cryptedPrefs = AppCrueCryptedPrefs.getInstance();

            // A restart happens only when a dark-mode flag was stored before and differs from the
            // config. The new value is saved first, so the relaunched app takes the else branch.
            // Example: stored false, config true gives save true, then a restart after 2000 ms; on
            // relaunch stored true equals true, so init continues. On a first launch with no flag,
            // the value is stored with no restart.
            if (cryptedPrefs.existDarkModeUniversityFlag() && appInfoResponse.getDarkMode() != cryptedPrefs.getDarkModeUniversity()) {
                cryptedPrefs.setDarkModeUniversity(appInfoResponse.getDarkMode());
                // Delay in milliseconds. continueInitData is not called on this path, so no
                // navigation happens before the restart.
                new android.os.Handler().postDelayed(SplashFragment::restartAppInstance, 2000);
            } else {
                cryptedPrefs.setDarkModeUniversity(appInfoResponse.getDarkMode());
                continueInitData(appInfoResponse);
            }
        } else {
            AppLog.e(TAG, "validateAppConfig: App config is NULL!!! ...");
            showNoConnectionView(true); //Error cargando config data
        }
    }

    /**
     * Static so the delayed Handler can take it as a method reference without capturing the
     * fragment.
     */
    private static void restartAppInstance(){
        AppCrueApplication.getAppInstance().restartApp();
    }

    /**
     * Locale and Twinpush are set up before any alert or navigation. An alert shows only when it
     * is present, valid, not a login alert and of a type AlertManager accepts; otherwise routing
     * continues directly.
     */
    private void continueInitData(AppInfoResponse appInfoResponse) {
        AppLog.d(TAG, "continueInitData:");
        applyLocaleFromConfig(appInfoResponse);
        initTwinpushFromConfig(appInfoResponse);

        if (appInfoResponse.getAlert() != null && appInfoResponse.getAlert().isValidAlert() && !appInfoResponse.getAlert().isLoginAlert() && AlertManager.isValidType(appInfoResponse))
            showConfigAlert(appInfoResponse);   // config needs to show dialog
        else
            routeAfterConfig();
    }

    /**
     * Keeps a stored language. With none, it uses the device language if the config lists it, else
     * the config's first locale. Example: no stored language, device "fr", locales [es, en] gives
     * "es". A detached fragment skips the change, and a config without locales is only logged.
     */
    private void applyLocaleFromConfig(AppInfoResponse appInfoResponse) {
        if (appInfoResponse.hasLocales()) {
            if(isFragmentAttached(activity)) {
                LocaleHelper localeHelper = LocaleHelper.getInstance(getSplashActivity());

                if (StringUtils.isEmptyOrNull(localeHelper.getLanguage())) {
                    String defaultLanguage = Locale.getDefault().getLanguage();
                    if (appInfoResponse.containsLocale(defaultLanguage)) {
                        localeHelper.setLocale(defaultLanguage);
                    } else {
                        String firstLocaleCode = ((com.caltemex.global.models.Locale) appInfoResponse.getLocales().get(0)).getCode();
                        localeHelper.setLocale(firstLocaleCode);
                    }
                } else {
                    localeHelper.setLocale(localeHelper.getLanguage());
                }
            }
        } else {
            AppLog.e(TAG, "onAppConfigReceived: No locales error!!!");
        }
    }

    /**
     * Twinpush is initialized with the config's app id and token only when the config marks it
     * active. An init exception is logged, a Crashlytics key is added and the app restarts.
     */
    private void initTwinpushFromConfig(AppInfoResponse appInfoResponse) {
        if (appInfoResponse.getThirdPartyServices().isTwinpushActive()) {
            try {
                AppCrueApplication.getAppInstance().getTwinpushUtils().initTwinpush(
                        appInfoResponse.getThirdPartyServices().getTwimpushConfig().getTwinpushAppId(),
                        appInfoResponse.getThirdPartyServices().getTwimpushConfig().getTwinpushToken(), null);
            } catch (Exception e) {
                AppLog.e(TAG, "onError, Twinpush not initialized: " + e.getMessage());
                AppCrueFirebaseCrashlyticsLogger.getInstance().addCustomKey("Message", "Twinpush not initialized");
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    /**
     * A non-empty stored token leads to the user-info fetch; an empty or null token sends the user
     * to the public part.
     */
    private void routeAfterConfig() {
        if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()))
            fetchUserInfoAndRoute();
        else // Usuario NO logeado
            goPublicPart();
    }

    /**
     * Disclaimers are fetched at most once while the field stays set; after that the acceptance
     * check runs straight away.
     */
    private void continueWithUserInfo(UserInfoResponse userInfoResponse){
        if (disclaimers == null) {
            fetchDisclaimers(userInfoResponse);
        } else {
            checkDisclaimerAcceptance(userInfoResponse);
        }
    }

    /**
     * Users who must accept disclaimers get the dialog; all others go to the enrollment check and
     * from there home.
     */
    private void checkDisclaimerAcceptance(UserInfoResponse userInfoResponse) {
        if (userInfoResponse.mustRequireDisclaimerAcceptance())
            showDisclaimerSplashForAutoLogin();
        else {
            checkSeldatroEnrollment();
        }
    }

    /**
     * Visibility is set directly on the main thread and posted from any other thread. The retry
     * listener is attached on every call, replacing the previous one, and it restarts the app
     * after a toast instead of resuming the chain in place.
     */
    private void showNoConnectionView(boolean isVisible) {
        if(Looper.getMainLooper().getThread() == Thread.currentThread()){
            binding.llNoConnection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }else{
            getSplashActivity().runOnUiThread(()-> setNoConnectionVisible(isVisible));
        }
        binding.btnSplashRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AppLog.e("OnSafeClickListener", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> relaunchApp <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                NavigationManager.showCustomToast(getSplashActivity(), getSplashActivity().getResources().getString(R.string.RELOAD_SESSION_ERROR), Toast.LENGTH_LONG);
                AppCrueApplication.getAppInstance().restartApp();
            }
        });
    }

    /**
     * Runnable target for the off-main-thread case in showNoConnectionView.
     */
    private void setNoConnectionVisible(boolean isVisible) {
        binding.llNoConnection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void showConfigAlert(AppInfoResponse appInfoResponse) {
        // The type is parsed from the upper-cased description, so a description that matches no
        // AlertType makes valueOf throw IllegalArgumentException.
        AlertManager.AlertType alertType = AlertManager.AlertType.valueOf(appInfoResponse.getAlert().getAlertTypeDesc().toUpperCase());
        AlertManager.AlertProperties properties = AlertManager.getInstance(getSplashActivity()).getCustomAlert(alertType, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                // Accept closes the splash for WARNING and ERROR and resumes routing for INFO and
                // LOGIN; any other type does nothing.
                if (alertType == AlertManager.AlertType.WARNING || alertType == AlertManager.AlertType.ERROR) {
                    getSplashActivity().finish();
                } else if (alertType == AlertManager.AlertType.INFO || alertType == AlertManager.AlertType.LOGIN) {
                    routeAfterConfig();
                }
            }
            @Override
            public void onCustomButtonClicked() {
                BaseItem baseItem = new BaseItem();
                // For WARNING the custom button opens the alert's web link in a custom tab; for
                // every other type it opens the Play Store listing.
                if (alertType == AlertManager.AlertType.WARNING){
                    baseItem.setUrl(appInfoResponse.getAlert().getWebLink());
                    baseItem.setDestinyType("customTab");
                    NavigationManager.navigateToDestiny(getSplashActivity(),baseItem);
                } else {
                    getSplashActivity().showAppInPlayStore();
                }
            }
            @Override
            public void onCancel() { }
        });
        // The custom button text is set only when the web link is valid.
        if (appInfoResponse.getAlert().isValidWebLink()) {
            properties.setButtonCustomText(getString(R.string.BTN_GO));
        }
        properties.setDescText(appInfoResponse.getAlert().getText());
        AppCrueAlert dialog = properties.create().build();
        // Shown allowing state loss, so a callback arriving after the activity saved its state
        // does not throw.
        dialog.showAllowingStateLoss(getSplashActivity().getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    /**
     * Navigation happens only while the app is resumed; otherwise nothing happens and the splash
     * stays. Onboarding is opened until it has been shown once, after that the public info screen.
     * The splash is finished in both cases.
     */
    public void goPublicPart(){
        if(AppCrueApplication.getAppInstance().isAppResumed()) {
           if(AppCrueCryptedPrefs.getInstance().onBoardingShown()) {
               NavigationManager.navigateToActivity(getSplashActivity(), PublicInfoActivity.class, null, true);
            }else {
               NavigationManager.navigateToActivity(getSplashActivity(), OnBoardingActivity.class, null, true, true);
           }
           getSplashActivity().finish();
        }
    }

    /**
     * Needs both a resumed app and an attached fragment. After starting HomeActivity it calls the
     * activity's navigateToHome instead of finish.
     */
    public void goHome() {
        if (AppCrueApplication.getAppInstance().isAppResumed() && isFragmentAttached(activity)) {
            NavigationManager.navigateToActivity(getSplashActivity(),HomeActivity.class,null, true, true);
            getSplashActivity().navigateToHome();
        }
    }

    private void checkSeldatroEnrollment() {
        DatabaseManager seldatroRoom = AppCrueApplication.getAppInstance().getDBManager();
        // The Seldatro check runs only when a pending notification record exists but holds no
        // NotifPendingInfo. Otherwise the flow goes straight home.
        if (seldatroRoom.getPendingNotification() != null && seldatroRoom.getPendingNotification().getNotifPendingInfo() == null) {
            // When enrollment is enabled the splash is finished without going home; when it is
            // disabled, goHome runs.
            SeldatroInitialization.getInstance().checkEnrollment(new SeldatroInitialization.SeldatroEnrollListener() {
                @Override
                public void onEnabled(Bundle bundle) {//Existe un pending notif y está en modulo Seldatro
                    getSplashActivity().finish();
                }
                @Override
                public void onDisabled() {
                    goHome();
                }
            });
        } else {
            goHome();
        }
    }

    /**
     * Builds the dialog with legal text on top and privacy text below, each looked up for the
     * current language, and fixed placeholder strings where a type is missing. Accept updates
     * legal, then privacy. Cancel marks legal as declined, logs out and dismisses the dialog.
     */
    private void showDisclaimerDialog(LibConnectDisclaimersInfoResponse disclaimers) {
        FragmentManager fragmentManager = getSplashActivity().getSupportFragmentManager();
        LocaleHelper localeHelper = LocaleHelper.getInstance(getSplashActivity());

        // Kept in the field so the cancel callback can dismiss this instance.
        disclaimerFragment = new AlertDisclaimerFragment();
        disclaimerFragment.setDisclaimerListener(new AlertDisclaimerFragment.DisclaimerOnClickListener() {
            @Override
            public void onAcceptDisclaimer() {
               updateLegalDisclaimer(true);
                // LOG CLICK
                Bundle bundle = new Bundle();
                bundle.putString("access", "button");
                bundle.putString("name", "Disclaimer");
                bundle.putString("destiny", "Aceptar");
                logAnalytics(bundle, "clickButton");
            }

            @Override
            public void onCancelDisclaimer() {
               updateLegalDisclaimer(false);
                // Ejecutar LOGOUT
                AppInfoDataModel.getInstance().doLogout(getSplashActivity());
                // LOG CLICK
                Bundle bundle = new Bundle();
                bundle.putString("access", "button");
                bundle.putString("name", "Disclaimer");
                bundle.putString("destiny", "Negar");
                logAnalytics(bundle, "clickButton");
                disclaimerFragment.dismissAllowingStateLoss();
            }
        });

        disclaimerFragment.setMainTitle(getString(R.string.DISCLAIMER_LOGIN_AND_PRIVACY_TITLE));

        LibConnectDisclaimersInfoResponse.InformationLocale.Value disclaimerTop = disclaimers.getDisclaimer(localeHelper.getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL);
        if (disclaimerTop != null) {
            disclaimerFragment.setTitleTop(getString(R.string.LABEL_DISCLAIMER_LOGIN_TITLE_FIRST));
            disclaimerFragment.setContent(disclaimerTop.getDiscDescription());
        } else {
            disclaimerFragment.setTitleTop("NO DATA TIT");
            disclaimerFragment.setContent("NO DATA DESC");
        }

        LibConnectDisclaimersInfoResponse.InformationLocale.Value disclaimerBottom = disclaimers.getDisclaimer(localeHelper.getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY);
        if (disclaimerBottom != null) {
            disclaimerFragment.setTitleBottom(getString(R.string.LABEL_DISCLAIMER_LOGIN_TITLE_SECOND));
            disclaimerFragment.setContentBottom(disclaimerBottom.getDiscDescription());
        } else {
            disclaimerFragment.setTitleBottom("NO DATA TIT");
            disclaimerFragment.setContentBottom("NO DATA DESC");
        }

        disclaimerFragment.setAcceptTextButton(getString(R.string.ACCEPT_LOGIN_BUTTON_TEXT));
        disclaimerFragment.setCancelTextButton(getString(R.string.CANCEL_LOGIN_BUTTON_TEXT));

        disclaimerFragment.showAllowingStateLoss(fragmentManager, "AlertDisclaimerFragment");
    }

    /**
     * Sends the legal decision first. Only a non-null result goes on: to the privacy update on
     * accept, or to exitAndClean on decline. A null result leads to no further step.
     */
    private void updateLegalDisclaimer(boolean accepted) {
        repository.updateDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL, accepted,
                new SplashInterfaces.SplashDisclaimerListener(){
                    @Override
                    public void onUpdate(String result) {
                        if (result != null) {

                            if(!accepted){//--> MUST logout!
                                AppCrueApplication.getAppInstance().exitAndClean();
                            }else {
                                updatePrivacyDisclaimer(accepted);
                            }
                        }
                    }
                    @Override
                    public void onError(Integer error, LibConnectDisclaimersInfoResponse.DisclaimerType... type) {
                        // On error, Crashlytics keys record the code and the planned behavior,
                        // user info is reset and a logout event is sent.
                        AppLog.e("SplashViewModel", "onDisclaimerError-> " + type[0].getValue() + ", code: " + error);
                        AppCrueFirebaseCrashlyticsLogger.getInstance()
                                .addCustomKey(SERVICE_RESPONSE_CODE, error.intValue())
                                .addCustomKey(SERVICE_RESPONSE_MESSAGE, type[0].getValue())
                                .addCustomKey(APP_BEHAVIOR, "show message: " + getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR))
                                .addCustomKey(APP_BEHAVIOR_2, "resetUserInfo()")
                                .addCustomKey(APP_BEHAVIOR_3, "logout()")
                                .logException(LOG_ANALYTICS_ERROR, "observeUpdateDisclaimerLegal()->onDisclaimerError()");

                        NavigationManager.showCustomToast(getSplashActivity(), getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR), Toast.LENGTH_LONG);
                        UserInfoDataModel.getInstance().resetUserInfo();
                        getSplashActivity().launchLogoutEvent(false);
                    }

                    @Override
                    public void onReceived(LibConnectDisclaimersInfoResponse disclaimers) {
                    }
                });
    }

    /**
     * Called only from updateLegalDisclaimer after an accepted legal update, which passes accepted
     * through.
     */
    private void updatePrivacyDisclaimer(boolean accepted) {
        repository.updateDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY, accepted,
                new SplashInterfaces.SplashDisclaimerListener(){
                    @Override
                    public void onUpdate(String result) {
                        // On success Seldatro enrollment is checked, and from there the flow goes
                        // home. On decline a logout event is sent.
                        if (result != null) {
                            // The analytics event records the enabled or disabled state and is
                            // logged after the navigation call in either branch.
                            Bundle paramsAnalytics = new Bundle();
                            paramsAnalytics.putString("name", "loginDisclaimers");
                            paramsAnalytics.putString("screenName", "disclaimer");

                            if(!accepted){//--> MUST logout!
                                paramsAnalytics.putString("state", "disabled");
                                getSplashActivity().launchLogoutEvent(false);
                            }else {
                                paramsAnalytics.putString("state", "enabled");
                                checkSeldatroEnrollment();
                            }
                            logAnalytics(paramsAnalytics, "clickButton");
                        }
                    }

                    @Override
                    public void onError(Integer error, LibConnectDisclaimersInfoResponse.DisclaimerType... type) {
                        AppLog.e("SplashViewModel", "onDisclaimerError-> " + type[0].getValue() + ", code: " + error);
                        NavigationManager.showCustomToast(getSplashActivity(), getResources().getString(R.string.DISCLAIMERS_GET_PRIVACY_ERROR), Toast.LENGTH_LONG);
                        UserInfoDataModel.getInstance().resetUserInfo();
                        AppCrueFirebaseCrashlyticsLogger.getInstance()
                                .addCustomKey(SERVICE_RESPONSE_CODE, error.intValue())
                                .addCustomKey(APP_BEHAVIOR, "show message :" + type[0].getValue())
                                .addCustomKey(APP_BEHAVIOR_2, "show message: " + getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR))
                                .logException(LOG_ANALYTICS_ERROR, "observeUpdateDisclaimerLegal()->onDisclaimerError()");
                        getSplashActivity().launchLogoutEvent(false);
                    }

                    @Override
                    public void onReceived(LibConnectDisclaimersInfoResponse disclaimersResponse) {

                    }
                });
    }

    /**
     * Configures Seldatro with the fetched university token and then goes on to the disclaimers. A
     * token error is recorded to Crashlytics and the splash is finished.
     */
    private void fetchUnivToken(UserInfoResponse userInfo) {
        repository.retrieveUnivToken( new SplashInterfaces.SplashUniversityTokenListener(){
            @Override
            public void onTokenReceived(String univToken) {
                Configuration.getInstance().configureSeldatroWithToken(userInfo, univToken);
                continueWithUserInfo(userInfo);
            }

            @Override
            public void onTokenError(Integer error, String errorMessage) {
                AppCrueFirebaseCrashlyticsLogger.getInstance()
                        .addCustomKey(SERVICE_RESPONSE_CODE, error.intValue())
                        .addCustomKey(APP_BEHAVIOR, "show message :" + errorMessage)
                        .addCustomKey(APP_BEHAVIOR_2, "finished() app!!")
                        .logException(LOG_ANALYTICS_ERROR, "observeUnivToken()->onUnivTokenError()");
                AppLog.e(TAG, "onChanged: No se pudo inicializar al módulo SELDATRO TOKEN UNIV-> ERROR");
                getSplashActivity().finish();
            }
        });
    }

    /**
     * Fetches user info for the stored token. On success the info is cached, prefs are checked and
     * Twinpush is configured. The chain then waits for the navigation icon when buttons exist.
     * Errors are mapped by HTTP status.
     */
    private void fetchUserInfoAndRoute() {
        repository.retrieveUserInfo((AppCrueCryptedPrefs.getInstance().getLastStoredToken()), new SplashInterfaces.SplashUserInfoListener(){

            @Override
            public void onReceived(UserInfoResponse response) {

                // A null response ends the chain with nothing shown.
                if (response == null) return;

                AppCrueApplication.getAppInstance().getDBManager().updateUserInfoCache(response);

                Configuration.getInstance().checkClearPrefs(response);

                Configuration.getInstance().configureTwinpushWithUserInfo(getContext(), response);

                applyNavigationIcons(response);
            }

            // The activity calls back once the icon is loaded, and only then does the chain
            // continue. Without buttons, or when detached, it continues at once. The loaded
            // drawable is not used here.
            private void applyNavigationIcons(UserInfoResponse response) {
                if ((response.getNavigationButtons() != null && !response.getNavigationButtons().isEmpty()) && isFragmentAttached(activity)) {
                    getSplashActivity().setCusNavigationIcon(response, (drawable) -> onNavigationIconLoaded(response, drawable));
                }else {
                    continueAfterUserInfo(response);
                }
            }

            private void onNavigationIconLoaded(UserInfoResponse response, Drawable drawable) {
                continueAfterUserInfo(response);
            }

            private void continueAfterUserInfo(UserInfoResponse response){
                AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
                // A null Boolean counts as false, so Seldatro is then configured with the user's
                // access token instead of a university token.
                if(appInfoResponse.getSeldatroUnivTokenPresent() != null && appInfoResponse.getSeldatroUnivTokenPresent()){// University token required
                    fetchUnivToken(response);
                }else {

                    Configuration.getInstance().configureSeldatroWithToken(response, response.getAccessToken());

                    continueWithUserInfo(response);
                }
                // User analytics are set after the next step has started, not after it finishes.
                logAnalytics(response);
            }

            @Override
            public void onError(Integer errorCode, String errorMessage) {
                AppLog.e(TAG, "onUserInfoError: " + errorMessage + " -> " + errorCode);
                // 401 sends a logout event with true, 409 a restart event, and any other code the
                // no-connection panel. A null code triggers none of these and is only logged.
                if(errorCode != null) {
                    switch (errorCode) {
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            getSplashActivity().launchLogoutEvent(true);
                            break;
                        case HttpURLConnection.HTTP_CONFLICT: //MIGRACION
                            getSplashActivity().launchRestartEvent();
                            break;
                        default:
                            showNoConnectionView(true);
                    }
                }
                // A null code is recorded as -1. The behavior key names the logout for 401 and the
                // no-connection button for every other case, 409 included.
                AppCrueFirebaseCrashlyticsLogger.getInstance()
                        .addCustomKey(SERVICE_RESPONSE_CODE, errorCode == null ? -1 : errorCode)
                        .addCustomKey(SERVICE_RESPONSE_MESSAGE, errorMessage)
                        .addCustomKey(APP_BEHAVIOR, errorCode != null && errorCode == HttpURLConnection.HTTP_UNAUTHORIZED ? "launchLogoutEvent()" : "showNoConnectionButton()")
                        .logException(LOG_ANALYTICS_ERROR, "getServiceUserInfo()->onUserInfoError()");
            }
        });
    }

    /**
     * Caches a non-null result in the field and goes to the acceptance check either way. A fetch
     * error shows a toast and exits with cleanup.
     */
    private void fetchDisclaimers(UserInfoResponse userInfoResponse) {
        repository.getDisclaimers(new SplashInterfaces.SplashDisclaimerListener(){

            @Override
            public void onReceived(LibConnectDisclaimersInfoResponse disclaimersResponse) {

                if (disclaimersResponse != null) {
                    AppLog.d(TAG, "getServiceDisclaimers: Recibidos disclaimers con éxito");
                    disclaimers = disclaimersResponse;
                } else {
                    AppLog.w(TAG, "getServiceDisclaimers: Recibidos disclaimers vacios");
                }

                checkDisclaimerAcceptance(userInfoResponse);
            }

            @Override
            public void onError(Integer errorCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimersType) {
                NavigationManager.showCustomToast(getSplashActivity(), getResources().getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG);
                AppCrueApplication.getAppInstance().exitAndClean();
            }

            @Override
            public void onUpdate(String result) {

            }
        });
    }

    /*ONLY Calls for disclaimers when they are not accepted at doing auto-login*/
    public void showDisclaimerSplashForAutoLogin(){
        // Fetches the disclaimers again instead of using the cached field, and shows the dialog
        // only for a non-null response; a null response leaves the splash as it is. An error
        // resets user info and sends a logout event.
        repository.getDisclaimers(new SplashInterfaces.SplashDisclaimerListener(){

            @Override
            public void onReceived(LibConnectDisclaimersInfoResponse disclaimersResponse) {
                if (disclaimersResponse != null) {
                    showDisclaimerDialog(disclaimersResponse);
                }
            }

            @Override
            public void onError(Integer errorCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimersType) {
                AppLog.e(TAG, "Error getting disclaimers: No se pudieron obtener los disclaimers NO aceptados");
                UserInfoDataModel.getInstance().resetUserInfo();

                AppLog.w(TAG, "onDisclaimerError: " + " SENDING EVENT LOGOUT!!");
                getSplashActivity().launchLogoutEvent(false);
            }

            @Override
            public void onUpdate(String result) {

            }
        });
    }

    @Override
    public void logAnalytics(Bundle bundle, String... params){
        // Logs only the first name in params, under a fixed environment label. A null bundle or
        // empty params logs nothing.
        if(bundle != null && params != null && params.length > 0)
            Analytics.getInstance(getSplashActivity()).logEvent(params[0], bundle, "Produccion");
    }

    public void logAnalytics(UserInfoResponse userInfoResponse) {
        // Without a context the app restarts instead of setting the properties.
        if(getContext() == null) {
            AppCrueApplication.getAppInstance().restartApp();
            return;
        }
        // Sets the role, user id, current language and university as user properties on the
        // analytics instance.
        Analytics.getInstance(getContext())
                .setUserProperty("role", userInfoResponse.getRole())
                .setUserProperty("userId", String.valueOf(userInfoResponse.getId()))
                .setUserProperty("language", LocaleHelper.getInstance(getContext()).getLanguage())
                .setUserProperty("university", "ucomillas");
    }

    /**
     * Returns null when the host is not a SplashActivity, or after onDetach.
     */
    private SplashActivity getSplashActivity() {
        return (SplashActivity) this.activity;
    }

    /**
     * Single-method callback that receives a loaded Drawable.
     */
    public interface OnLoadResourceListener{
        void onLoaded(Drawable resource);
    }

}
