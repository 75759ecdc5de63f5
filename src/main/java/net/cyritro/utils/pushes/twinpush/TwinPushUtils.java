package net.cyritro.utils.pushes.twinpush;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.ralsania.twinpush.sdk.TwinPushSDK;
import com.ralsania.twinpush.sdk.communications.TwinRequest;
import com.ralsania.twinpush.sdk.entities.PropertyType;
import com.ralsania.twinpush.sdk.entities.TwinPushOptions;

import net.cyritro.AppCrueApplication;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * Singleton wrapper around the TwinPush SDK. All callbacks read and write state through mInstance,
 * so retry counters, alias and user info are shared by every flow in progress.
 */
public class TwinPushUtils {

    public static final String TAG = "TwinPushUtils";
    public static final String APP_LANGUAGE_KEY = "appLanguage";
    public static final String LOGIN_PROPERTY_KEY = "Login";
    public static final String TWP_SUBDOMAIN = "appcrue";

    /**
     * Set only in getInstance. Every other method dereferences it, so getInstance must run before
     * any other call.
     */
    private static TwinPushUtils mInstance;
    private TwinpushInitListener mTwinpushProcessListener;
    private String mAppId;
    private String mApiTok;
    private TwinPushSDK mTwinPushSDK;
    private int mClearPropertiesAttemps;
    private int mUnregisterAttemps;
    private String mUserAlias;
    private int mRegisterAttemps;
    private int mSetLoginPropertyAttemps;
    private int mSetLanguagePropertyAttemps;
    private boolean mLoginPropValue;
    private TwinpushConstants.TwinpushStep mClearPropertiesStep;
    private UserInfoResponse mUserInfo;

    //region TWINPUSH CALBACK LISTENERS
    //-------------------------------------------------------------------------------------------
    //
    //                                          @desc SDK CALLBACK LISTENERS
    //
    //-------------------------------------------------------------------------------------------

    public final TwinRequest.DefaultListener clearPropertiesListener = new TwinRequest.DefaultListener() {
        @Override
        public void onError(Exception error) {
            // clearProperties already decremented the counter. With CLEAR_PROPERTIES_ATTEMPTS = 2
            // it stores 1, one retry stores 0, and the next error gives up.
            AppLog.w(TAG, "onError: ClearProperties, Remaining attemps: " + mInstance.mClearPropertiesAttemps + " " + error.getMessage());
            if (mInstance.mClearPropertiesAttemps != 0) {
                clearProperties(mInstance.mClearPropertiesStep, mInstance.mClearPropertiesAttemps);
            } else {
                logTwinpushException(error, TwinpushConstants.TwinpushErrors.CLEAR_PROPERTIES_ERROR);
                // During onboarding, registration still goes ahead after clearing finally fails,
                // so startup continues.
                if (mInstance.mClearPropertiesStep == TwinpushConstants.TwinpushStep.STEP_ONBOARDING) {
                    TwinPushUtils.this.initTwinpushRegister();
                }
            }

        }

        @Override
        public void onSuccess() {
            AppLog.i(TAG, "onSuccess: ClearProperties");
            // The step stored by clearProperties picks the next action: onboarding registers,
            // unregister re-registers with an empty alias, and clear sets Login to false.
            switch (mInstance.mClearPropertiesStep) {
                case STEP_ONBOARDING:
                    TwinPushUtils.this.initTwinpushRegister();
                    break;
                case STEP_UNREGISTER:
                    unRegisterUserInTwinpush(TwinpushConstants.TwinpushAttempts.UNREGISTER_ATTEMPTS);
                    break;
                case STEP_CLEAR:
                    setLoginProperty(false);
                    break;
            }
        }
    };
    public final TwinRequest.DefaultListener setLoginPropertyListener = new TwinRequest.DefaultListener() {
        @Override
        public void onError(Exception e) {
            AppLog.w(TAG, "setLoginProperty " + mInstance.mLoginPropValue + ". Error callback: Remaining attemps: " + mInstance.mSetLoginPropertyAttemps + " " + e.getMessage());
            // Retries the Login property while login retries remain.
            if (mInstance.mSetLoginPropertyAttemps != 0) {
                mInstance.mSetLoginPropertyAttemps--;
                mInstance.getTwinPushSDK().setProperty(LOGIN_PROPERTY_KEY, mInstance.mLoginPropValue, PropertyType.BOOLEAN, setLoginPropertyListener);
            } else {
                logTwinpushException(e, TwinpushConstants.TwinpushErrors.SET_LOGIN_PROPERTY_ERROR, new TwinpushCustomLogKey(TwinpushConstants.TwinpushKeys.LOGIN_PROPERTY, String.valueOf(mInstance.mLoginPropValue)));
            }
        }

        @Override
        public void onSuccess() {
            AppLog.i(TAG, "onSuccess: setLoginProperty " + mInstance.mLoginPropValue);
            //Set Alias properties to Twinpush ONLY WHEN LOGIN IS TRUE.
            if (mInstance.mLoginPropValue) {
                if (mInstance.mUserInfo != null) {
                    setLanguageProperty(mInstance.mSetLanguagePropertyAttemps);
                }
            }
        }
    };
    public final TwinRequest.DefaultListener setLanguagePropertyListener = new TwinRequest.DefaultListener() {
        @Override
        public void onError(Exception e) {
            String currentLanguage = LocaleHelper.getInstance(AppCrueApplication.Companion.getAppInstance().getApplicationContext()).getLanguage();
            AppLog.w(TAG, "setLanguageProperty " + currentLanguage + ". Error callback: Remaining attemps: " + mInstance.mSetLanguagePropertyAttemps + " " + e.getMessage());
            // setLanguageProperty decrements before calling the SDK, so 0 here means the last
            // allowed call failed.
            if (mInstance.mSetLanguagePropertyAttemps > 0) {
                setLanguageProperty(mInstance.mSetLanguagePropertyAttemps);
            } else {
                logTwinpushException(e, TwinpushConstants.TwinpushErrors.SET_LANGUAGE_PROPERTY_ERROR, new TwinpushCustomLogKey(TwinpushConstants.TwinpushKeys.LANGUAGE_PROPERTY, currentLanguage));
            }
        }

        @Override
        public void onSuccess() {
            AppLog.i(TAG, "onSuccess: setLanguageProperty ");
            // we check the userInfo object to go further
            if (mInstance.mUserInfo != null) {
                //We check if the object properties exists
                if (mInstance.mUserInfo.getTwinpushProperties() != null) {
                    //we set all properties inside
                    try {
                        // This starts a background thread. Only exceptions thrown while starting
                        // it are caught here.
                        setProperties();
                    } catch (Exception e) {
                        logTwinpushException(e, TwinpushConstants.TwinpushErrors.SET_PROPERTIES_ERROR);
                    }
                }
            }
        }
    };

    /**
     * Callback invoked when Twinpush register operation completes
     */
    public final TwinPushSDK.OnRegistrationListener registrationListener = new TwinPushSDK.OnRegistrationListener() {
        @Override
        public void onRegistrationError(Exception e) {
            AppLog.w(TAG, "onRegistrationError callback: Remaining attemps: " + mInstance.mUnregisterAttemps + " " + e.getMessage());
            if (mInstance.mUnregisterAttemps != 0) {
                unRegisterUserInTwinpush(mInstance.mUnregisterAttemps);
            } else {
                logTwinpushException(e, TwinpushConstants.TwinpushErrors.UNREGISTER_ALIAS_ERROR);
            }
        }

        /**
         * Callback received when the user is registered to receive messages
         * @param alias The registered alias
         */
        @Override
        public void onRegistrationSuccess(String alias) {
            AppLog.i(TAG, "onRegistrationSuccess callback, received registered alias [" + alias + "]");
            //We know that the device is "visible" if the alias were "empty"...
            // So if the alias is empty we dont send login property
            boolean visible = !alias.isEmpty();
            //We set LogAcess property
            setLoginProperty(visible);
        }
    };
    //endregion

    //region TWINPUSH GENERAL METHODS INIT - REGISTER - UNREGISTER AND EXCEPTION MANAGEMENT
    //-------------------------------------------------------------------------------------------
    //
    //                           @desc TWINPUSH GENERAL METHODS INIT - REGISTER - UNREGISTER
    //
    //-------------------------------------------------------------------------------------------

    private void init() {
        AppLog.d(TAG, "init()");
        // Stored credentials are written only in the branch below. Otherwise the values already
        // saved are kept.
        String savedAppId = AppCrueCryptedPrefs.getInstance().getTwinPushAppId();
        String savedApiTok = AppCrueCryptedPrefs.getInstance().getTwinPushApiToken();
        // If no credentials are stored yet we save the received ones and unregister the device
        if (savedAppId == null || (savedApiTok == null && mAppId != null && mApiTok != null)) {
            //Save the new credentials in preferences
            AppCrueCryptedPrefs.getInstance().setTwinPushAppId(mAppId);
            AppCrueCryptedPrefs.getInstance().setTwinPushApiToken(mApiTok);
            AppLog.i(TAG, "init() -> SDK method call unregister()");
            getTwinPushSDK().unregister();
        }
        //First time you call to App we check it the onBoarding is shown (first iteraction for the user)
        //If onBoarding is not shown "AND" we have a saved registered device (register with alias "" empty) in internal twinpush config we try to clear
        // properties if fail(retry again) in the callback will we continue (With this we control the first encrypted preferences that we use)
        if (!AppCrueCryptedPrefs.getInstance().onBoardingShown() && getTwinPushSDK().isDeviceRegistered()) {
            clearProperties(TwinpushConstants.TwinpushStep.STEP_ONBOARDING, TwinpushConstants.TwinpushAttempts.CLEAR_PROPERTIES_ATTEMPTS);
        } else {
            initTwinpushRegister();
        }
    }

    private void initTwinpushRegister() {
        AppLog.d(TAG, "initTwinpushRegister()");
        // Setup and registration run only when no token is stored and both credentials are known.
        // Otherwise the init listener completes at once.
        if (StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())
                && mAppId != null && mApiTok != null) {
            //options to be set to twinpush
            TwinPushOptions opt = new TwinPushOptions();
            //We set the credentials
            opt.twinPushAppId = mAppId;
            opt.twinPushApiKey = mApiTok;
            //We set default subdomain
            opt.subdomain = TWP_SUBDOMAIN;
            // Setup must succeed before register is called. On failure a warning is logged and the init listener gets the error.
            opt.pushAckEnabled = true;
            AppLog.i(TAG, "initTwinpushRegister() OPTIONS to be set to SDK -> twinPushAppId: " + mAppId + ", subdomain: " + opt.subdomain);
            //We trigger the setup
            AppLog.i(TAG, "initTwinpushRegister(): SDK method setup() with options");
            boolean setupSuccess = getTwinPushSDK().setup(opt);
            // we call to registerUserInTwinpush
            if (!setupSuccess) {
                AppLog.w(TAG, "initTwinpushRegister(): Setup Twinpush options was FAILED!!");
                if (mInstance.mTwinpushProcessListener != null)
                    mInstance.mTwinpushProcessListener.onError(new Exception("Twinpush setup failed"));
            } else {
                AppLog.i(TAG, "initTwinpushRegister(): Setup Twinpush options was SUCCESS!!");
                registerUserInTwinpush(TwinpushConstants.TwinpushAttempts.REGISTER_ATTEMPTS);
            }
        } else {
            if (mInstance.mTwinpushProcessListener != null) mInstance.mTwinpushProcessListener.onComplete();
        }
    }

    /**
     * @param attemps max amount of remaining attemps
     */
    public void clearProperties(TwinpushConstants.TwinpushStep type, int attemps) {
        AppLog.d(TAG, "clearProperties()");
        // Stores remaining retries, not total calls. The step is saved for the shared listener to
        // branch on.
        mInstance.mClearPropertiesAttemps = attemps - 1;
        mInstance.mClearPropertiesStep = type;
        //Trigger the INVOCATION of CLEAR PROPERTIES
        getTwinPushSDK().clearProperties(clearPropertiesListener);
    }

    /**
     * @desc Method use to register a user in Twinpush.
     */
    public void registerUserInTwinpush(int attemps, UserInfoResponse... response) {
        // @param attemps retries left after this call. Register is called up to attemps + 1 times,
        // e.g. 2 gives 2, 1, 0, so three calls.
        AppLog.d(TAG, "registerUserInTwinpush()");
        // Not necessary to trigger the method if the Twinpush Service is not enabled
        if (!AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive())
            return;
        //Set remaining attemps
        mRegisterAttemps = attemps;
        //Init and default values for class private vars
        mInstance.mUserAlias = null;
        mInstance.mUserInfo = null;
        if ((response != null) && (response.length > 0)) {
            UserInfoResponse userInfo = response[0];
            if (userInfo != null) {
                mInstance.mUserInfo = userInfo;
                mInstance.mUserAlias = userInfo.getUsername();
            }
        }
        AppLog.i(TAG, "registerUserInTwinpush() -> SDK method call register(), Remaining attempts: " + mRegisterAttemps + ", Registering User with alias [" + mUserAlias + "]");
        getTwinPushSDK().register(mInstance.mUserAlias, new TwinPushSDK.OnRegistrationListener() {
            @Override
            public void onRegistrationError(Exception error) {
                AppLog.w(TAG, "onRegistrationError callback: Remaining attempts: " + mInstance.mRegisterAttemps + " " + error.getMessage());
                if (mInstance.mRegisterAttemps != 0) {
                    // Passes the stored user info back so the retry keeps the same alias.
                    mInstance.registerUserInTwinpush(mInstance.mRegisterAttemps - 1, mInstance.mUserInfo);
                } else {
                    mInstance.logTwinpushException(error, TwinpushConstants.TwinpushErrors.REGISTER_ALIAS_ERROR);
                    // After the last failure Login still mirrors whether an alias was requested,
                    // and the init listener gets the error.
                    boolean visible = !StringUtils.isEmptyOrNull(mInstance.mUserAlias);
                    //We set LogAcess property
                    mInstance.setLoginProperty(visible);
                    if (mInstance.mTwinpushProcessListener != null)
                        mInstance.mTwinpushProcessListener.onError(error);
                }
            }

            /**
             * Callback received when the user is registered to receive messages
             * @param alias The registered alias
             */
            @Override
            public void onRegistrationSuccess(String alias) {
                AppLog.i(TAG, "onRegistrationSuccess callback, received registered alias [" + alias + "]");
                // An empty alias takes the STEP_CLEAR path, which ends by setting Login to false.
                if (!StringUtils.isEmptyOrNull(alias)) {
                    //We set LogAcess property
                    mInstance.setLoginProperty(true);
                } else {
                    //clearProperties for set the propertyLogin to false
                    mInstance.clearProperties(TwinpushConstants.TwinpushStep.STEP_CLEAR, TwinpushConstants.TwinpushAttempts.CLEAR_PROPERTIES_ATTEMPTS);
                }
                // Completion is reported without waiting for the property calls started above.
                if (mInstance.mTwinpushProcessListener != null) mInstance.mTwinpushProcessListener.onComplete();
            }
        });
    }

    public void unRegisterUserInTwinpush(int attemps) {
        AppLog.d(TAG, "unRegisterUserInTwinpush()");
        // Not necessary to trigger the method if the Twinpush Service is not enabled
        if (!AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive())
            return;
        //Set remaining attemps
        mInstance.mUnregisterAttemps = attemps - 1;
        AppLog.i(TAG, "unRegisterUserInTwinpush() -> SDK method call register(), Remaining attemps: " + mInstance.mUnregisterAttemps + ", Registering User with alias [empty]");
        // Register the device with an empty alias
        getTwinPushSDK().register("", registrationListener);
    }

    /**
     *
     * @param e The throw exception to log
     * @param errorCode The type of exception, see {@link TwinpushConstants.TwinpushErrors} the errors available
     * @param keys The key - value object {@link TwinpushCustomLogKey} list with values to show in the custom keys in the crashlytics log
     */
    public void logTwinpushException(Exception e, String errorCode, TwinpushCustomLogKey... keys) {
        AppCrueFirebaseCrashlyticsLogger crashly = AppCrueFirebaseCrashlyticsLogger.getInstance();
        // Custom keys are added before logException so they go with this report. A null message
        // becomes "".
        crashly.addCustomKey(TwinpushConstants.TwinpushKeys.USER_ALIAS, mInstance.mUserAlias)
                .addCustomKey(TwinpushConstants.TwinpushKeys.DEVICE_ID, getTwinPushSDK().getDeviceId())
                .addCustomKey("Message", e.getMessage() != null ? e.getMessage() : "");
        if (keys != null) {
            for (TwinpushCustomLogKey key : keys) {
                crashly.addCustomKey(key.getKey(), key.getValue());
            }
        }
        //General exception error log (Twinpush error)
        crashly.logException(this.getClass().getSimpleName(), errorCode);
    }
    //endregion

    //region TWINPUSH PROPERTIES
    //-------------------------------------------------------------------------------------------
    //
    //                           @desc TWINPUSH Properties
    //
    //-------------------------------------------------------------------------------------------

    private void setLoginProperty(boolean value) {
        mInstance.mLoginPropValue = value;
        AppLog.i(TAG, "setLoginProperty() -> SDK method call setProperty() Login =" + value);
        // Fixed at one call per request. The value is not passed in.
        mInstance.mSetLoginPropertyAttemps = 1;
        mInstance.getTwinPushSDK().setProperty(LOGIN_PROPERTY_KEY, value, PropertyType.BOOLEAN, setLoginPropertyListener);
    }

    private void setLanguageProperty(int attemps) {
        String currentLanguage = LocaleHelper.getInstance(AppCrueApplication.Companion.getAppInstance().getApplicationContext()).getLanguage();
        AppLog.i(TAG, "setLanguageProperty() -> SDK method call setProperty() Language =" + currentLanguage);
        mInstance.mSetLanguagePropertyAttemps = attemps - 1;
        mInstance.getTwinPushSDK().setProperty(APP_LANGUAGE_KEY, currentLanguage, PropertyType.STRING, setLanguagePropertyListener);
    }

    /**
     * Call to set the properties response to Twinpush
     */
    public void setProperties() {
        AppLog.d(TAG, "setProperties");
        // Requires mUserInfo to be non-null. The caller checks both it and its properties first.
        new SetPropertiesThread(mInstance.mUserInfo.getTwinpushProperties()).start();
    }

    /**
     * Call to set a json object properties directly. Does not use the UserInfoResponse object
     *
     * @param activity   Context owner activity
     * @param properties The custom properties JsonObject to be pushed at Twinpush service
     * @param listener   The callback listener thread to be dispatch, onSuccessMainThread will occur in the UI thread
     */
    public void setProperties(Activity activity, JsonObject properties, SetPropertiesThread.PropertiesListener... listener) {
        AppLog.d(TAG, "setProperties");
        // Without listeners the thread still runs and none is set on it.
        SetPropertiesThread thread = new SetPropertiesThread(properties, SetPropertiesThread.CallbackMode.MAINTHREAD);
        //If there are at least one listner set
        if (listener != null && listener.length > 0) {
            //We set the wrapper listener for main thread dispatch control (post to UI thread)
            PropertiesListenerWrapper threadCallback = new PropertiesListenerWrapper(listener, activity);
            //Set listener
            thread.setListener(threadCallback);
        }
        thread.start();
    }
    //endregion

    //region TWINPUSH GETS SETS INSTANCE METHODS
    //-------------------------------------------------------------------------------------------
    //
    //                           @desc TWINPUSH GETS SETS INSTANCE METHODS
    //
    //-------------------------------------------------------------------------------------------

    public static TwinPushUtils getInstance(Context context) {
        // The context is used only on the first call. Later calls return the existing instance
        // unchanged.
        if (mInstance == null) {
            mInstance = new TwinPushUtils();
            mInstance.mTwinPushSDK = TwinPushSDK.getInstance(context);
        }
        return mInstance;
    }

    public TwinPushSDK getTwinPushSDK() {
        // Always the singleton's SDK, whichever instance this is called on.
        return mInstance.mTwinPushSDK;
    }
    //endregion

    public void checkError(Exception e, TwinPushErrorListener twinPushErrorListener) {
        AppLog.e(TAG, "checkError()");
        if (e != null && e.getMessage() != null) {
            AppLog.e(TAG, "Twinpush callback observeUserInbox Error --> " + e.getMessage());
            // Matched case-insensitively against the whole SDK message text. A null exception or
            // message goes to the default error.
            if (e.getMessage().equalsIgnoreCase("Device is not linked to any alias")) {
                twinPushErrorListener.onUnhauthorized();
            } else {
                AppLog.e(TAG, "checkError: " + e.getMessage());
                twinPushErrorListener.onDefaultError();
            }
        } else {
            twinPushErrorListener.onDefaultError();
        }
    }

    public void initTwinpush(String appId, String apiTok, TwinpushInitListener listener) {
        AppLog.d(TAG, "initTwinpush()");
        // Stored before init() because init and the register chain read these fields.
        mInstance.mAppId = appId;
        mInstance.mApiTok = apiTok;
        mInstance.mTwinpushProcessListener = listener;
        init();
    }

    public interface TwinpushInitListener {
        void onComplete();

        void onError(Exception e);
    }
}
