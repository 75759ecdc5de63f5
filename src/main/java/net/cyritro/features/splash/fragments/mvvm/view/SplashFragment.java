/*
 * Runs the app's startup sequence inside SplashActivity and ends by going to the logged-in home,
 * the public part or onboarding, or by finishing, logging out or restarting. onCreateView stores
 * any notification from the launch intent and makes sure the connection libraries are initialized.
 * It then takes either the TESA widget path or the main chain: rooted-device check, connectivity
 * check, app configuration fetch and dark-mode check, locale and push setup, an optional
 * configuration alert, then user info, Seldatro token setup and disclaimers when a token is
 * stored. Each step starts the next from its callback, and most failures show a retry button.
 */
package net.cyritro.features.splash.fragments.mvvm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.solravex.tesalocklibrary.TESALockLib;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.net.HttpURLConnection;
import java.util.Locale;

import net.cyritro.AppCrueApplication;
import net.cyritro.databinding.LoginSplashFragmentBinding;
import net.cyritro.db.DatabaseManager;
import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.seldatro.activities.SeldatroInitialization;
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.features.splash.activities.SplashActivity;
import net.cyritro.features.splash.fragments.mvvm.interfaces.SplashInterfaces;
import net.cyritro.features.splash.fragments.mvvm.repository.SplashRepository;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.AppInfoRepository;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.SeldatroService;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libuniversiaconnect.ConfigurationInterface;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.AppCrueV;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.global.Configuration;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.network.InternetCheck;
import net.cyritro.utils.notifications.NotifPendingInfo;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.tesa.TesaUtils;

/**
 * Fragment that runs the startup chain for SplashActivity. It keeps the host activity, the launch
 * intent, the repository and the disclaimer state between asynchronous callbacks, because each
 * step is started from the previous step's listener.
 */
public class SplashFragment extends BaseFragment {

    public static final String TAG = "SplashFragment";
    /**
     * Custom-key names attached to Crashlytics reports in the service error callbacks below,
     * recording the status code, the server message and what the app did in response.
     */
    public static final String APP_BEHAVIOR = "APP_BEHAVIOR";
    public static final String APP_BEHAVIOR_2 = "APP_BEHAVIOR2";
    public static final String APP_BEHAVIOR_3 = "APP_BEHAVIOR3";
    public static final String SERVICE_RESPONSE_CODE = "SERVICE_RESPONSE_CODE";
    public static final String SERVICE_RESPONSE_MESSAGE = "SERVICE_RESPONSE_MESSAGE";
    /**
     * Exception tag used by logException for the user-info, university-token and disclaimer-update
     * failures.
     */
    public static final String LOG_ANALYTICS_ERROR = "LogicAnalyticsError";
    /**
     * Set only when the fragment is attached to a SplashActivity, and cleared in onDetach.
     * getSplashActivity casts this field, so any call made after detach receives null.
     */
    private AppCompatActivity mActivity;
    /**
     * Captured in onCreateView before persistNotification and setupWidgetsActions read its extras.
     */
    private Intent actIntent;
    private LoginSplashFragmentBinding mBinding;
    /**
     * Created in startSplashLogic. Every user-info, token and disclaimer call goes through it, so
     * those steps must run after startSplashLogic.
     */
    private SplashRepository mSplashRepository;
    /**
     * Cache of the disclaimers response for this fragment instance. manageDisclaimers calls the
     * service only while this is null.
     */
    private LibConnectDisclaimersInfoResponse mDisclaimersInfo;
    /**
     * Kept in a field so the cancel listener can dismiss the same dialog it belongs to.
     */
    private AlertDisclaimerFragment mDisclaimerView = null;
    /**
     * Set by goHome when navigation can't happen yet. onResume consumes it and retries.
     */
    private boolean mPendingGoHome = false;

    public SplashFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment reads its input from the host activity's intent
     * instead.
     */
    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records an "openScreen" event with screen_name "splash". It runs once per onCreateView.
     */
    private void logAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "splash");
        logAnalytics(bundle, "openScreen");
    }

    @SuppressWarnings("UnknownNullness")
    @Override
    public void logAnalytics(@Nullable final Bundle params, String... eventType) {
        if (params != null && eventType != null && eventType.length > 0) {
            BaseAnalytics.Companion.getInstance(getSplashActivity()).logEvent(eventType[0], params);
        }
    }

    /**
     * Cuando se logea el usuario se cargan las propiedades del usuario
     */
    public void logAnalytics(@NonNull UserInfoResponse userInfoResponse){
        // Sets the user properties when a context is available. If the fragment has no context,
        // the whole app is restarted instead.
        if (getContext()!=null) {
            BaseAnalytics.Companion.getInstance(getContext())
                    .setUserProperty("role", userInfoResponse.getRole())
                    .setUserProperty("userId", String.valueOf(userInfoResponse.getId()))
                    .setUserProperty("language", LocaleHelper.getInstance(getContext()).getLanguage())
                    .setUserProperty("university", "ucomillas");
        } else {
            AppCrueApplication.Companion.getAppInstance().restartApp();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SplashActivity) {
            mActivity = (SplashActivity)context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.login_splash_fragment, container, false);
        // The intent must be read before persistNotification, which takes pending notification
        // data from its extras.
        actIntent = getSplashActivity().getIntent();
        logAnalytics();
        persistNotification();

        // A null app component means the connection libraries haven't been initialized yet. They
        // are initialized here and the flow continues from the callback. If already initialized,
        // the flow continues at once.
        if (AppCrueApplication.Companion.getAppInstance().getAppComponent() == null) {
            // Iniciamos las librerias de connect que necesitaremos a lo largo del proceso de la app
            AppCrueApplication.Companion.getAppInstance().initCommsAndDeps(new ConfigurationInterface.InitializationResultInterface() {
                @Override
                public void onReady() {
                    dependenciesReady();
                }

                @Override
                public void onInitError(@NonNull String errorMessage) {
                    // Si hay algún error en la inicialización de las librerías se muestra un botón de "No connection".
                    showNoConnectionButton();
                }
            });
        } else {
            dependenciesReady();
        }

        // The view is returned right away. The rest of the splash flow finishes asynchronously
        // through the callbacks started above.
        return mBinding.getRoot();
    }

    /**
     * Acciones requeridas al finalizar la creación de las dependencias.
     */
    private void dependenciesReady () {
        // Even after initialization reports ready, isPanReady can be false. In that case the
        // failure is sent to Crashlytics and only the retry button is offered.
        if (!AppCrueApplication.Companion.getAppInstance().isPanReady()) {
            AppCrueFirebaseCrashlyticsLogger.getInstance().logException(this.getClass().getSimpleName(), "NO SE PUDO INICIALIZAR LA LIBRERIA DE CONEXIONES");
            showNoConnectionButton();
        } else {
            setupWidgetsActions();
        }
    }

    @Override
    public void onDetach() {
        // Clearing the activity here makes later callbacks see a null activity. goHome and
        // isOnline check for this through isFragmentAttached.
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting, so another resume can't queue a second goHome. If
        // the app is still not resumed when goHome runs, the flag is simply set again.
        if (mPendingGoHome) {
            mPendingGoHome = false;
            new Handler(Looper.getMainLooper()).post(this::goHome);
        }
    }

    /**
     * Comprueba si la app se abrió desde el widget de TESA y continúa con la lógica correspondiente.
     */
    private void setupWidgetsActions(){
        AppLog.d(TAG, "setupWidgetsActions");
        // The ACTION_KEY_TESA extra marks a launch from the TESA widget. Any other launch,
        // including one with no extras, runs the normal splash logic.
        if (actIntent.getExtras() != null && actIntent.getExtras().containsKey("ACTION_KEY_TESA")) {
            checkTesaLoginSplash();
        } else {
            startSplashLogic();
        }
    }

    /**
     * Método que muestra el mensaje que no hay conexión a internet
     * Se puede mostrar el botón que se puede retry.
     */
    private void showNoConnectionButton() {
        // View changes must happen on the main thread, so off-thread callers post the visibility
        // change to the UI thread. The click listener below is attached from whichever thread
        // called this method.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mBinding.llNoConnection.setVisibility(View.VISIBLE);
        } else {
            getSplashActivity().runOnUiThread(() -> mBinding.llNoConnection.setVisibility(View.VISIBLE));
        }
        // Retry doesn't rerun the splash steps. It shows a toast and restarts the whole app, so
        // all initialization starts again from the beginning.
        mBinding.btnSplashRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AppLog.e("OnSafeClickListener", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> relaunchApp <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                NavigationManager.showCustomToast(getSplashActivity(), getSplashActivity().getResources().getString(R.string.RELOAD_SESSION_ERROR), Toast.LENGTH_LONG);
                AppCrueApplication.Companion.getAppInstance().restartApp();
            }
        });
    }

    /**
     * Método que verifica la conexión a internet y si ésta es afirmativa, se empieza la primera validación.
     */
    private void checkInternet(){
        try {
            // Both outcomes force a fresh configuration fetch. When InternetCheck fails, isOnline
            // is consulted as a fallback, and only when that also reports no network does the
            // retry button appear.
            new InternetCheck(new InternetCheck.NetworkCallback() {
                @Override
                public void onSuccess() {
                    getAppConfigData(true);
                }

                @Override
                public void onError() {
                    if (isOnline()) {
                        getAppConfigData(true);
                    } else {
                        showNoConnectionButton();
                    }

                }
            }).execute();
        } catch (Exception ex) {
            // Any exception while starting the check is treated like having no connection.
            AppLog.w(TAG, "startSplashLogic: " + ex.getMessage());
            showNoConnectionButton();
        }
    }

    /**
     * Método que prepara el repositorio y lanza la lógica del splash en el hilo principal.
     */
    @UiThread
    private void startSplashLogic() {
        // A new repository is created on each call, including the TESA path's fallback call. The
        // splash logic is then posted to the main looper instead of running inline.
        mSplashRepository = new SplashRepository();
        if (getSplashActivity() != null) {
            new Handler(Looper.getMainLooper()).post(this::runSplashLogic);
        }
    }

    /**
     * Método que inicia la lógica del splash
     */
    private void runSplashLogic() {
        try {
            // The version label is built from two fixed strings, formatted as "v" + first + "-" +
            // second.
            mBinding.tvVersionApp.setText(String.format("v%s-%s", "7.21.3", "(261220241909)"));
            if (getSplashActivity() != null ) {
                // The launch counter is increased only while the host activity is present.
                AppCrueCryptedPrefs.getInstance().setLaunchAppCount();
            }
            // When idr() is true, the activity's rooted-device alert is shown and the chain stops
            // there. checkInternet and everything after it run only when idr() is false.
            if (AppCrueV.Companion.getInstance().idr()) {
                getSplashActivity().showRootedDeviceAlert();
            } else {
                checkInternet();
            }
        } catch (Exception ex) {
            // An exception in this method is only logged. No retry button is shown, so the splash
            // stays on screen.
            AppLog.w(TAG, "startSplashLogic: " + ex.getMessage());
        }
    }

    /**
     * Método que inicia el proceso de consumo de TESA
     */
    private void checkTesaLoginSplash(){
        final Context context = getSplashActivity().getApplicationContext();

        // TESA is shown directly only when TESA reports a login and a stored token exists.
        // Otherwise the widget launch is remembered in preferences and the normal splash chain
        // runs.
        if (TESALockLib.amILoggedIn(context) && !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
            TesaUtils.Companion.getInstance().showTesa(getSplashActivity());
        } else {
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTesa(true);
            startSplashLogic();
        }
    }

    /**
     * Método que configura idioma, twinpush y vistas, y muestra la alerta de configuración o continúa.
     * @param appConfig información de la configuración de la app
     */
    private void continueInitData(AppInfoResponse appConfig) {
        // The locale is set first, so anything shown later, such as the configuration alert, uses
        // the chosen language.
        AppLog.d(TAG, "continueInitData:");
        // Si tenemos mas de un idioma configurado
        setUpLocale(appConfig);
        // TWINPUSH
        setUpTwinPush(appConfig);
        // OBTENEMOS LA INFORMACION PARA COMPLETAR ALGUNAS VISTAS
        setUpViews();
        // The alert is shown only when it exists, is valid, is not a login alert and has a type
        // AlertManager accepts. In every other case the flow goes straight on to the home or
        // public part.
        if (appConfig.getAlert() != null && appConfig.getAlert().isValidAlert()
                    && !appConfig.getAlert().isLoginAlert()
                    && AlertManager.Companion.isValidType(appConfig)) {
                showConfigAlert(appConfig);
        } else {
            continueToHomeOrPublic();
        }
    }

    /**
     * Método que configura el idioma de la app.
     * @param appInfoResponse información de la configuración de la app
     */
    private void setUpLocale(AppInfoResponse appInfoResponse) {
        // Example: with no stored language, a device language "es" that the configuration lists is
        // used. With a device language "fr" that isn't listed, the first configured locale code is
        // used. A stored language is re-applied as it is. Nothing changes while the fragment is
        // detached.
        if (appInfoResponse.hasLocales()) {
            if (isFragmentAttached(mActivity)) {
                LocaleHelper localeHelper = LocaleHelper.getInstance(getSplashActivity());
                if (StringUtils.isEmptyOrNull(localeHelper.getLanguage())) {
                    String deviceLocale = Locale.getDefault().getLanguage();
                    if (appInfoResponse.containsLocale(deviceLocale)) {
                        localeHelper.setLocale(deviceLocale);
                    } else {
                        localeHelper.setLocale(appInfoResponse.getLocales().get(0).getCode());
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
     * Método que configura el twinpush con la información aportada por la configuración de la app
     * @param appConfig información de la configuración de la app
     */
    private void setUpTwinPush (AppInfoResponse appConfig) {
        // Push setup runs only when the configuration marks it active. Any exception during init
        // restarts the app.
        if (appConfig.getThirdPartyServices().isTwinpushActive()) {
            try {
                AppCrueApplication.Companion.getAppInstance().getTwinpushUtils().initTwinpush(
                        appConfig.getThirdPartyServices().getTwinpushService().getTwinpushAppId(),
                        appConfig.getThirdPartyServices().getTwinpushService().getTwinpushToken(),
                        null);
            } catch (Exception ex) {
                AppLog.e(TAG, "onError, Twinpush not initialized: " + ex.getMessage());
                AppCrueFirebaseCrashlyticsLogger.getInstance().addCustomKey("Message", "Twinpush not initialized");
                AppCrueApplication.Companion.getAppInstance().restartApp();
            }
        }
    }

    /**
     * Método que inicia la información que requiere para la visualización de datos
     */
    private void setUpViews() {
        // The splash image is shown only for app style 1. Any other style leaves the image with
        // its layout visibility.
        if (AppCrueApplication.Companion.getAppInstance().getAppStyle() == 1) {
            mBinding.imgAppCrueSplash.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Método que muestra el alerta como diálogo al entrar
     * @param appInfoResponse información de la configuración de la app
     */
    @SuppressLint("CommitTransaction")
    public void showConfigAlert(final AppInfoResponse appInfoResponse) {
        // A missing alert type ends the method without showing an alert and without continuing the
        // splash chain.
        String alertKey = appInfoResponse.getAlert().getAlertTypeDesc();
        if (alertKey == null) {
            return;
        }
        // The type is matched by upper-casing the key. Enum.valueOf throws
        // IllegalArgumentException for a key that matches no AlertType constant.
        final AlertManager.AlertType alertType = AlertManager.AlertType.valueOf(alertKey.toUpperCase());
        AlertManager alertManager = AlertManager.Companion.getInstance(getSplashActivity());
        if (alertManager == null) {
            return;
        }

        AlertManager.AlertProperties alert = alertManager.getCustomAlert(alertType, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                // Accepting a WARNING or ERROR alert closes the splash activity. INFO and LOGIN
                // continue to the home or public part, and any other type does nothing.
                if (alertType == AlertManager.AlertType.WARNING || alertType == AlertManager.AlertType.ERROR) {
                    getSplashActivity().finish();
                } else if (alertType == AlertManager.AlertType.INFO || alertType == AlertManager.AlertType.LOGIN) {
                    continueToHomeOrPublic();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onCustomButtonClicked() {
                // The custom button opens the alert's web link only for WARNING. For every other
                // type it opens the app's Play Store listing.
                if (alertType == AlertManager.AlertType.WARNING) {
                    getSplashActivity().navigateToCustomTab(appInfoResponse.getAlert().getWebLink());
                } else {
                    getSplashActivity().showAppInPlayStore();
                }
            }
        });
        // The custom button gets its text only when the alert's web link is valid.
        if (appInfoResponse.getAlert().isValidWebLink()) {
            alert.setButtonCustomText(getString(R.string.BTN_GO));
        }
        alert.setDescText(appInfoResponse.getAlert().getText());
        // showAllowingStateLoss lets the dialog be committed even after the activity has saved its
        // state, which the asynchronous configuration callback can lead to.
        alert.create().build().showAllowingStateLoss(getSplashActivity()
                .getSupportFragmentManager()
                .beginTransaction(), AppCrueAlert.TAG);
    }

    /**
     * Método que se iniciar observar el consumo del servicio para recuperar el token de universidad.
     * @param userInfoResponse información resumida del usuario al hacer login.
     */
    private void updateUniversityToken(@NonNull UserInfoResponse userInfoResponse) {
        // On success Seldatro is configured with the university token, and then the disclaimer
        // step runs, just as on the access-token path.
        mSplashRepository.retrieveUnivToken(new SplashInterfaces.SplashUniversityTokenListener() {
            @Override
            public void onTokenReceived(String univToken) {
                Configuration.getInstance().configureSeldatroWithToken(userInfoResponse, univToken);
                manageDisclaimers(userInfoResponse);
            }
            // With no university token, the failure and the planned behaviour are logged to
            // Crashlytics and the splash activity is finished.
            @Override
            public void onTokenError(Integer statusCode, String message) {
                AppCrueFirebaseCrashlyticsLogger.getInstance()
                        .addCustomKey(SERVICE_RESPONSE_CODE, statusCode)
                        .addCustomKey(APP_BEHAVIOR, "show message :" + message)
                        .addCustomKey(APP_BEHAVIOR_2, "finished() app!!")
                        .logException(LOG_ANALYTICS_ERROR, "observeUnivToken()->onUnivTokenError()");
                AppLog.e(TAG, "onChanged: No se pudo inicializar al módulo SELDATRO TOKEN UNIV-> ERROR");
                // Without a university token, Seldatro cannot be configured and the splash closes.
                getSplashActivity().finish();
            }
        });
    }

    /**
     * Método que valida y muestra las actualizaciones de la información de la app.
     */
    private void validateAppConfig() {
        AppLog.d(TAG, "validateAppConfig:");
        // This reads from the data model, so getAppConfigData must store the response there first.
        AppInfoResponse appConfig = AppInfoDataModel.getInstance().getAppConfig();
        if (appConfig != null) {
            AppCrueCryptedPrefs preferences = AppCrueCryptedPrefs.getInstance();
            // If a dark-mode value is already stored and differs from the new one, the new value
            // is saved and the app restarts after 2000 ms, ending this flow. On first run, or when
            // the value is unchanged, the style is applied and initialization continues.
            if (preferences.existDarkModeUniversityFlag()) {
                if (appConfig.getDarkMode() != preferences.getDarkModeUniversity()) {
                    preferences.setDarkModeUniversity(appConfig.getDarkMode());
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Se reinicia la app para aplicar el nuevo modo oscuro
                    handler.postDelayed(() -> AppCrueApplication.Companion.getAppInstance().restartApp(), 2000);
                } else {
                    preferences.setDarkModeUniversity(appConfig.getDarkMode());
                    AppCrueApplication.Companion.getAppInstance().setAppStyle(appConfig.getAppStyle());
                    continueInitData(appConfig);
                }
            } else {
                preferences.setDarkModeUniversity(appConfig.getDarkMode());
                AppCrueApplication.Companion.getAppInstance().setAppStyle(appConfig.getAppStyle());
                continueInitData(appConfig);
            }
        } else {
            AppLog.e(TAG, "validateAppConfig: App config is NULL!!! ...");
            showNoConnectionButton();
        }
    }

    /**
     * Método que obtiene la información de la configuración de la app.
     * Verifica si se quiere forzar la llamada o si estamos obteniendo información desde caché
     * Se verifica que esté vacía y se empieza a solicitar los datos de aplicación.
     * @param forceCallToService true si se requiere forzar el llamado al servicio
     */
    private void getAppConfigData(final boolean forceCallToService) {
        // checkInternet always passes true, so the service is called even when a cached
        // configuration exists. The cache-only branch runs only when false is passed and a
        // configuration is cached.
        AppInfoResponse appConfigCache = AppInfoDataModel.getInstance().getAppConfig();
        if (appConfigCache == null || forceCallToService) {
            try {
                RepositoryFactoryEvolution.getInstance().getRepository(AppInfoRepository.class).
                        getAppConfig(LocaleHelper.getInstance(getSplashActivity().getApplicationContext()).getLocaleAppConfig("ucomillas"), new AppInfoRepository.AppConfigInfoRepositoryListener() {
                            @Override
                            public void onAppConfigReceived(AppInfoResponse appConfig) {
                                // The response must be stored before validateAppConfig runs,
                                // because that method reads it back from AppInfoDataModel.
                                AppInfoDataModel.getInstance().setAppInfo(appConfig);
                                validateAppConfig();
                            }

                            @Override
                            public void onAppConfigError(Integer statusCode) {
                                // Any configuration error, whatever its status code, shows the
                                // retry button.
                                showNoConnectionButton();
                            }
                        });
            } catch (Exception ex) {
                showNoConnectionButton();
            }
        } else {
            validateAppConfig();
        }
    }

    /**
     * Método que completa la información del usuario desde el servicio
     * Además configura TWINPUSH y valida la lógica si puede actualizar el disclaimer.
     */
    private void getServiceUserInfo() {
        // Información del usuario
        mSplashRepository.retrieveUserInfo(AppCrueCryptedPrefs.getInstance().getLastStoredToken(),
                new SplashInterfaces.SplashUserInfoListener() {
                    @Override
                    public void onReceived(@NonNull UserInfoResponse userInfoResponse) {
                        // The user info is cached in the database and handed to the preference and
                        // push setup before the navigation-item and disclaimer steps use it.
                        AppCrueApplication.Companion.getAppInstance().getDBManager().updateUserInfoCache(userInfoResponse);
                        Configuration.getInstance().checkClearPrefs(userInfoResponse);
                        Configuration.getInstance().configureTwinpushWithUserInfo(getContext(), userInfoResponse);
                        checkCustomNavItem(userInfoResponse);
                    }

                    // When there are navigation buttons and the fragment is attached, the flow
                    // waits for setCusNavigationIcon's callback and ignores the drawable it
                    // passes. Otherwise the flow continues at once.
                    private void checkCustomNavItem(@NonNull UserInfoResponse userInfoResponse) {
                        // Se verifica que haya nav buttons que puedan ser agregados
                        boolean hasNavItems = userInfoResponse.getNavigationButtons() != null && !userInfoResponse.getNavigationButtons().isEmpty();
                        if (hasNavItems && isFragmentAttached(mActivity)) {
                            getSplashActivity().setCusNavigationIcon(userInfoResponse, drawable -> continueDisclaimersLogic(userInfoResponse));
                        } else {
                            continueDisclaimersLogic(userInfoResponse);
                        }
                    }

                    private void continueDisclaimersLogic(@NonNull UserInfoResponse userInfoResponse) {
                        SeldatroService seldatroService = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSeldatroService();
                        // If the Seldatro service needs a university token, it is fetched first and
                        // Seldatro is configured with it. Otherwise the user's access token is used.
                        // Both paths end in manageDisclaimers.
                        if (seldatroService != null && seldatroService.getUnivToken()) {
                            updateUniversityToken(userInfoResponse);
                        } else {
                            Configuration.getInstance().configureSeldatroWithToken(userInfoResponse, userInfoResponse.getAccessToken());
                            manageDisclaimers(userInfoResponse);
                        }
                        // This runs as soon as the branch above returns, which can be before the
                        // asynchronous token or disclaimer callbacks have fired.
                        logAnalytics(userInfoResponse);
                    }

                    @Override
                    public void onError(int statusCode, String response) {
                        AppLog.e(TAG, "onUserInfoError: " + response + " -> " + statusCode);
                        // When the fragment is detached, the method returns before the switch and
                        // before the Crashlytics report.
                        if (getSplashActivity() == null) {
                            return;
                        }

                        // 401 logs the user out, 409 triggers a restart event, and any other code
                        // shows the retry button.
                        switch(statusCode) {
                            case HttpURLConnection.HTTP_UNAUTHORIZED: // Si hay error de autenticación se manda al logout.
                                getSplashActivity().launchLogoutEvent(true);
                                break;
                            case HttpURLConnection.HTTP_CONFLICT:
                                getSplashActivity().launchRestartEvent();
                                break;
                            default:
                                showNoConnectionButton();
                                break;
                        }

                        AppCrueFirebaseCrashlyticsLogger.getInstance()
                                .addCustomKey(SERVICE_RESPONSE_CODE, statusCode)
                                .addCustomKey(SERVICE_RESPONSE_MESSAGE, response)
                                .addCustomKey(APP_BEHAVIOR, statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ? "launchLogoutEvent()": "showNoConnectionButton()")
                                .logException(LOG_ANALYTICS_ERROR, "getServiceUserInfo()->onUserInfoError()");
                    }
                });
    }

    /**
     * Método que visualiza el disclaimer al loggearse
     */
    public void showDisclaimerSplashForAutoLogin() {
        // The disclaimers are fetched again here instead of using mDisclaimersInfo. A null
        // response shows nothing and leaves the splash waiting.
        mSplashRepository.getDisclaimers(new SplashInterfaces.SplashDisclaimerListener() {
            @Override
            public void onReceived(LibConnectDisclaimersInfoResponse response) {
                if (response != null) {
                    configureDisclaimersView(response);
                }
            }

            @Override
            public void onUpdate(String response) {

            }

            @Override
            public void onError(Integer statusCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimerType) {
                // Failing to get the unaccepted disclaimers clears the in-memory user info and
                // sends a logout event.
                AppLog.e(TAG, "Error getting disclaimers: No se pudieron obtener los disclaimers NO aceptados");
                UserInfoDataModel.getInstance().resetUserInfo();
                AppLog.w(TAG, "onDisclaimerError:  SENDING EVENT LOGOUT!!");
                getSplashActivity().launchLogoutEvent(false);
            }
        });

    }

    /**
     * Método que configura el disclamer.
     * @param loginDisclamerRequest información del disclaimer de Login.
     */
    private void configureDisclaimersView(@NonNull LibConnectDisclaimersInfoResponse loginDisclamerRequest) {
        // The dialog shows the legal disclaimer on top and the privacy disclaimer below, both in
        // the current language. Placeholder text is used for any that is missing.
        FragmentManager fm = getSplashActivity().getSupportFragmentManager();
        LocaleHelper helper = LocaleHelper.getInstance(getSplashActivity());

        mDisclaimerView = new AlertDisclaimerFragment();
        mDisclaimerView.setDisclaimerListener(new AlertDisclaimerFragment.DisclaimerOnClickListener() {
            @Override
            public void onAcceptDisclaimer() {
                // Acceptance starts the legal update, and that update then chains to the privacy
                // update.
                updateDisclaimerLegal(true);
                Bundle bundle = new Bundle();
                bundle.putString("access", "button");
                bundle.putString("name", "Disclaimer");
                bundle.putString("destiny", "Aceptar");
                logAnalytics(bundle, "clickButton");
            }

            @Override
            public void onCancelDisclaimer() {
                // Declining sends the legal update with false and logs the user out at once. The
                // dialog is dismissed here because no success path on this side navigates away
                // from it.
                updateDisclaimerLegal(false);
                AppInfoDataModel.getInstance().doLogout(getSplashActivity());
                Bundle bundle = new Bundle();
                bundle.putString("access", "button");
                bundle.putString("name", "Disclaimer");
                bundle.putString("destiny", "Negar");
                logAnalytics(bundle, "clickButton");
                mDisclaimerView.dismissAllowingStateLoss();
            }
        });
        mDisclaimerView.setMainTitle(getString(R.string.DISCLAIMER_LOGIN_AND_PRIVACY_TITLE));

        LibConnectDisclaimersInfoResponse.InformationLocale.Value disclaimerFirstTitle = loginDisclamerRequest
                .getDisclaimer(helper.getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL);

        if (disclaimerFirstTitle!=null) {
            mDisclaimerView.setTitleTop(getString(R.string.LABEL_DISCLAIMER_LOGIN_TITLE_FIRST));
            mDisclaimerView.setContent(disclaimerFirstTitle.getDiscDescription());
        } else {
            mDisclaimerView.setTitleTop("NO DATA TIT");
            mDisclaimerView.setContent("NO DATA DESC");
        }

        LibConnectDisclaimersInfoResponse.InformationLocale.Value disclaimerSecondTitle =loginDisclamerRequest
                .getDisclaimer(helper.getLanguage(), LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY);

        if (disclaimerSecondTitle !=null) {
            mDisclaimerView.setTitleBottom(getString(R.string.LABEL_DISCLAIMER_LOGIN_TITLE_SECOND));
            mDisclaimerView.setContentBottom(disclaimerSecondTitle.getDiscDescription());
        } else {
            mDisclaimerView.setTitleBottom("NO DATA TIT");
            mDisclaimerView.setContentBottom("NO DATA DESC");
        }
        mDisclaimerView.setAcceptTextButton(getString(R.string.ACCEPT_LOGIN_BUTTON_TEXT));
        mDisclaimerView.showAllowingStateLoss(fm,"AlertDisclaimerFragment");
    }

    /**
     * Método que se encarga de consumir el servicio para actualizar el disclaimer de legal.
     */
    private void updateDisclaimerLegal(boolean disclaimerAccepted){
        // A non-null update response drives the next step: declining exits and cleans the app, and
        // accepting goes on to the privacy update. A null response stops the flow.
        mSplashRepository.updateDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL,
                disclaimerAccepted,
                new SplashInterfaces.SplashDisclaimerListener() {
                    @Override
                    public void onReceived(LibConnectDisclaimersInfoResponse response) {
                    }

                    @Override
                    public void onUpdate(String response) {
                        if(response!=null) {
                            if (!disclaimerAccepted) {
                                AppCrueApplication.Companion.getAppInstance().exitAndClean();
                            } else {
                                updateDisclaimerPrivacy();
                            }
                        }
                    }

                    @Override
                    public void onError(Integer statusCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimerType) {
                        // On failure the error is logged, a toast is shown, the user info is reset
                        // and the user is logged out.
                        AppLog.e("SplashViewModel", "onDisclaimerError-> " + disclaimerType[0].getValue() + ", code: " + statusCode);
                        AppCrueFirebaseCrashlyticsLogger.getInstance()
                                .addCustomKey(SERVICE_RESPONSE_CODE, statusCode)
                                .addCustomKey(SERVICE_RESPONSE_MESSAGE, disclaimerType[0].getValue())
                                .addCustomKey(APP_BEHAVIOR, "show message: " + getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR))
                                .addCustomKey(APP_BEHAVIOR_2, "resetUserInfo()")
                                .addCustomKey(APP_BEHAVIOR_3, "logout()")
                                .logException(LOG_ANALYTICS_ERROR, "observeUpdateDisclaimerLegal()->onDisclaimerError()");
                        NavigationManager.showCustomToast(getSplashActivity(), getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR), Toast.LENGTH_LONG);
                        UserInfoDataModel.getInstance().resetUserInfo();
                        getSplashActivity().launchLogoutEvent(false);
                    }
                }
        );
    }

    /**
     * Método que se encarga de consumir el servicio para actualizar el disclaimer de privacidad.
     */
    private void updateDisclaimerPrivacy(){
        // Privacy is always sent as accepted, because this method is reached only after the legal
        // disclaimer was accepted.
        mSplashRepository.updateDisclaimer(LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_PRIVACY,
                true,
                new SplashInterfaces.SplashDisclaimerListener() {
                    @Override
                    public void onReceived(LibConnectDisclaimersInfoResponse response) {

                    }

                    @Override
                    public void onUpdate(String response) {
                        if (response != null) {
                            final Bundle analyticsParams = new Bundle();
                            analyticsParams.putString("name", "loginDisclaimers");
                            analyticsParams.putString("screen_name", "disclaimer");
                            analyticsParams.putString("state", "enabled");
                            // Navigation starts before the analytics event is logged. Both happen
                            // only for a non-null update response.
                            continueToHome();
                            logAnalytics(analyticsParams, "clickButton");
                        }
                    }

                    @Override
                    public void onError(Integer statusCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimerType) {
                        AppLog.e("SplashViewModel", "onDisclaimerError-> " + disclaimerType[0].getValue() + ", code: " + statusCode);
                        NavigationManager.showCustomToast(getSplashActivity(), getResources().getString(R.string.DISCLAIMERS_GET_PRIVACY_ERROR), Toast.LENGTH_LONG);
                        UserInfoDataModel.getInstance().resetUserInfo();
                        AppCrueFirebaseCrashlyticsLogger.getInstance()
                                .addCustomKey(SERVICE_RESPONSE_CODE, statusCode)
                                .addCustomKey(APP_BEHAVIOR, "show message :" + disclaimerType[0].getValue())
                                .addCustomKey(APP_BEHAVIOR_2, "show message: " + getResources().getString(R.string.DISCLAIMERS_GET_LEGAL_ERROR))
                                .logException(LOG_ANALYTICS_ERROR, "observeUpdateDisclaimerLegal()->onDisclaimerError()");
                        getSplashActivity().launchLogoutEvent(false);
                    }
                }
        );
    }

    /**
     * Método que se encarga de consumir el servicio para obtener los datos de disclaimers del usuario.
     * @param userInfoResponse información del usuario
     */
    private void getServiceDisclaimers(@NonNull UserInfoResponse userInfoResponse) {
        // A null response leaves any earlier cache untouched, but the disclaimer check still runs
        // in both cases.
        mSplashRepository.getDisclaimers(new SplashInterfaces.SplashDisclaimerListener() {
            @Override
            public void onReceived(@Nullable LibConnectDisclaimersInfoResponse response) {
                if (response != null) {
                    AppLog.d(TAG, "getServiceDisclaimers: Recibidos disclaimers con éxito");
                    mDisclaimersInfo = response;
                } else {
                    AppLog.w(TAG, "getServiceDisclaimers: Recibidos disclaimers vacios");
                }
                checkDisclaimerDialogOrHome(userInfoResponse);
            }

            @Override
            public void onUpdate(String response) {

            }

            @Override
            public void onError(Integer statusCode, LibConnectDisclaimersInfoResponse.DisclaimerType... disclaimerType) {
                // A failure to fetch disclaimers shows a generic error and then exits and cleans
                // the app.
                NavigationManager.showCustomToast(getSplashActivity(), getSplashActivity().getResources().getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG);
                AppCrueApplication.Companion.getAppInstance().exitAndClean();
            }
        });
    }

    /**
     * Método que se encarga de mostrar el disclaimer si lo tuviera o sino continuar al home.
     * @param userInfoResponse información del usuario
     */
    private void checkDisclaimerDialogOrHome(@NonNull UserInfoResponse userInfoResponse) {
        // The user info decides whether the disclaimer dialog is required. When it isn't, the flow
        // goes straight to the pending-notification check and then home.
        if (userInfoResponse.mustRequireDisclaimerAcceptance()) {
            showDisclaimerSplashForAutoLogin();
        } else {
            continueToHome();
        }
    }

    /**
     * Método que obtiene los disclaimers si aún no se tienen y continúa con la validación.
     */
    private void manageDisclaimers(@NonNull UserInfoResponse userInfoResponse) {
        // Only the first call in this fragment instance fetches from the service. Later calls
        // reuse the cached response.
        if (mDisclaimersInfo == null) {
            getServiceDisclaimers(userInfoResponse);
        } else {
            checkDisclaimerDialogOrHome(userInfoResponse);
        }
    }

    /**
     * Método que permite continuar al home o la configuración pública.
     * Si tenemos un token vamos al home sino a la porción pública.
     */
    private void continueToHomeOrPublic() {
        final String lastToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // Any stored token, empty or not, is treated as a signed-in session. The token's validity
        // is checked by the user-info call, whose 401 error leads to logout.
        if (!StringUtils.isEmptyOrNull(lastToken)) {
            getServiceUserInfo();
        } else {
            goPublicPart();
        }
    }

    /**
     * Método que carga la app principal donde están las funcionalidades de un usuario logueado.
     */
    public void goHome() {
        // Navigation happens only while the app is resumed and the fragment is attached. Otherwise
        // it is kept pending and retried when the fragment resumes.
        if (AppCrueApplication.Companion.getAppInstance().isAppResumed() && isFragmentAttached(mActivity)) {
            getSplashActivity().navigateToHome();
        } else {
            mPendingGoHome = true;
        }
    }

    /**
     * Método que navega al onboarding o a la parte pública de la app.
     */
    public void goPublicPart() {
        // Unlike goHome, a paused app or a missing activity doesn't defer here. It shows the retry
        // button instead.
        if (AppCrueApplication.Companion.getAppInstance().isAppResumed() && getSplashActivity() != null) {
            // A null showIntro counts as false. Onboarding opens only when the intro is enabled
            // and hasn't been shown before; otherwise the public info screen opens.
            final boolean showAppCrueIntro = AppInfoDataModel.getInstance().getAppConfig().getShowIntro() != null && AppInfoDataModel.getInstance().getAppConfig().getShowIntro();
            if (!AppCrueCryptedPrefs.getInstance().onBoardingShown() && showAppCrueIntro) {
                NavigationManager.navigateToActivity(getSplashActivity(), OnBoardingActivity.class, null, true);
            } else {
                NavigationManager.navigateToActivity(getSplashActivity(), PublicInfoActivity.class, null, true);
            }
        } else {
            showNoConnectionButton();
        }
    }

    /**
     * Método que comprueba si hay una notificación pendiente y continúa al home.
     */
    private void continueToHome() {
        final DatabaseManager manager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        // A stored pending notification whose inner NotifPendingInfo is null triggers the Seldatro
        // enrollment check. When enrollment is enabled, the splash only finishes and goHome is not
        // called.
        if (manager.getPendingNotification() != null && manager.getPendingNotification().getNotifPendingInfo() == null) {
            SeldatroInitialization.Companion.getInstance().checkEnrollment(new SeldatroInitialization.SeldatroEnrollListener() {
                @Override
                public void onDisabled() {
                    // With enrollment disabled, the normal home navigation runs.
                    goHome();
                }

                @Override
                public void onEnabled(@NonNull Bundle bundle) {
                    getSplashActivity().finish();
                }
            });
        } else {
            goHome();
        }
    }

    /**
     * Método que persiste la notificación para realizar el proceso más adelante.
     */
    private void persistNotification() {
        // Only one source is stored per launch, checked in this order: a parcelled Firebase
        // notification, a serialized push notification, then plain "target" extras. With none of
        // these keys, nothing is stored.
        if (actIntent != null && actIntent.getExtras() != null) {
            // NotifPendingInfo is a shared instance, so setting a notification here changes the
            // object that the database manager later returns.
            final NotifPendingInfo notifPendingInfo = NotifPendingInfo.getInstance();
            final Bundle extras = actIntent.getExtras();
            if (extras.containsKey("firebase_notification")) {
                notifPendingInfo.setFirebaseNotification((FirebaseNotification) extras.getParcelable("firebase_notification"));
                AppCrueApplication.Companion.getAppInstance().getDBManager().setPendingNotification(notifPendingInfo);
            } else if (extras.containsKey("notification")) {
                notifPendingInfo.setTwinpushNotification((PushNotification) extras.getSerializable("notification"));
                AppCrueApplication.Companion.getAppInstance().getDBManager().setPendingNotification(notifPendingInfo);
            } else if (extras.containsKey("target")) {
                // The notification is rebuilt from five string extras. Bundle.getString returns
                // null for any extra that is absent.
                notifPendingInfo.setFirebaseNotification(new FirebaseNotification(extras.getString("message_id"),
                        extras.getString("target"), extras.getString("target_id"),
                        extras.getString("alert"), extras.getString("title")));
                AppCrueApplication.Companion.getAppInstance().getDBManager().setPendingNotification(notifPendingInfo);
            }
        }
    }

    /**
     * Callback that receives a loaded drawable, which may be null.
     */
    public interface OnLoadResourceListener {
        void onLoaded(@Nullable Drawable resource);
    }

    /**
     * Método que valida si está conectado a una red.
     */
    public boolean isOnline() {
        // Returns true when the active network has a Wi-Fi, cellular, Bluetooth or Ethernet
        // transport. This checks the kind of transport, not whether the internet can be reached.
        boolean result = false;

        // A detached fragment, or null capabilities for the active network, leaves the result
        // false. Any other transport type also yields false.
        if (isFragmentAttached(mActivity)) {
            ConnectivityManager cm = (ConnectivityManager) getSplashActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    result = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    result = true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    result = true;
                }
            }
        }

        return result;
    }

    private SplashActivity getSplashActivity() {
        // This cast returns null after onDetach, and also when the host was never a
        // SplashActivity.
        return (SplashActivity)mActivity;
    }
}
