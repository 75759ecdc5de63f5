/*
 * A singleton that hands user identity, the Seldatro server URL and visual settings to the
 * Seldatro commons library, and turns on its Commons features. initSeldatro reads the URL from the
 * cached app configuration. When the URL is present, it registers a login provider and a resources
 * provider; it then enables the Commons features, switching enrolment by the configuration flag.
 * checkEnrollment separately decides from cached user info whether to report enrolment through a
 * SeldatroEnrollListener. Colours and locale live in instance fields shared by setSeldatroData,
 * the individual setters and the resources provider.
 */
package com.caltemex.features.seldatro.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import com.caltemex.AppCrueApplication;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.utils.global.Configuration;
import com.caltemex.utils.logs.AppLog;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;

import net.cyritro.base.Commons;
import net.cyritro.base.implementations.TypeFaceProviderImp;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Holds the colours and locale handed to the Seldatro commons library. The registered resources
 * provider reads these fields on each call, so values set after initSeldatro still take effect.
 */
public class SeldatroInitialization {

    public final static String TAG = "SeldatroInitialization";
    /**
     * Created on the first getInstance call; every later call returns the same object, so settings
     * persist between callers.
     */
    private static SeldatroInitialization instance;
    /**
     * Both colours stay 0 and the locale stays null until a setter runs, and the provider hands
     * those values on unchanged.
     */
    private int colorPrimary, colorPrimaryDark;
    private String locale;

    public static SeldatroInitialization getInstance() {
        if (instance == null) {
            instance = new SeldatroInitialization();
        }
        return instance;
    }

    /**
     * These can be set before or after initSeldatro. The resources provider reads them when the
     * library asks for them, not when it is registered.
     */
    public void setSeldatroData(int primaryColor, int primaryDarkColor, String locale) {
        this.colorPrimary = primaryColor;
        this.colorPrimaryDark = primaryDarkColor;
        this.locale = locale;
    }

    /**
     * Initialize the Seldatro library
     */
    public void initSeldatro(UserInfoResponse userInfo, String token) {
        AppLog.d(TAG, "initSeldatro: ");
        // Providers are registered first and the Commons features are enabled second. The features
        // are enabled even when the Seldatro URL is empty and no providers were set.
        initSeldatroEnvironment(userInfo, token);
        iniCommonsSeldatro();
    }

    /**
     * Can be called on its own without registering providers. Enrolment follows Configuration's
     * flag at the moment of the call, so calling again after the flag changes switches it.
     */
    public void iniCommonsSeldatro() {
        AppLog.d(TAG, "iniCommonsSeldatro: ");
        Commons.enableAssistance();
        Commons.enableTransport();
        Commons.enableSaltoAccessCtrl();
        Commons.enableElatecBLE();
        Commons.enableQrActivation();
        if(Configuration.getInstance().isEnrollmentActivated()) {
            Commons.enableEnrolment();
        }else {
            Commons.disableEnrolment();
        }
    }

    private void initSeldatroEnvironment(UserInfoResponse userInfo, String token) {
        AppLog.d(TAG, "initSeldatroEnvironment: ");
        AppInfoResponse appInfoResponse = AppInfoDataModel.getInstance().getAppConfig();
        String seldatroUrl = appInfoResponse.getUrlSeldatro();
        // Without a Seldatro URL neither the login provider nor the resources provider is registered.
        if (!StringUtils.isEmptyOrNull(seldatroUrl)) {
            setLoginProvider(userInfo, seldatroUrl, token);
            setSeldatroResourcesManager();
        } else {
            AppLog.e(TAG, "SeldatroUrl is null or empty and cant be inicializated");
        }
    }

    public void checkEnrollment(SeldatroEnrollListener seldatroEnrollListener) {
        AppLog.d(TAG, "checkEnrollment: ");
        AppCrueApplication app = AppCrueApplication.getAppInstance();
        UserInfoDataModel userInfoDataModel = UserInfoDataModel.getInstance();
        UserInfoResponse userInfoResponse = userInfoDataModel.getUserInfo();

        // When no user info is cached, asks the application to reload app and user info from cache
        // and then reads it again. The arguments are passed as they stand.
        if(userInfoResponse == null){
             app.refreshAppInfoAndUserInfoFromCache(false, true);
        }

        userInfoResponse = userInfoDataModel.getUserInfo();
        // Enrolment is offered only when the flag is on, user info exists and its status is
        // exactly 0. A null status or any other value skips onEnabled without logging.
        if (Configuration.getInstance().isEnrollmentActivated() && userInfoResponse != null) {
            Integer status = userInfoResponse.getStatus();
            if (status != null && status == 0) {
                Bundle bundle = new Bundle();
                // The bundle carries a single byte 0 under the key INIT_SELDATRO as the data for
                // onEnabled.
                bundle.putByte("INIT_SELDATRO", (byte) 0);
                seldatroEnrollListener.onEnabled(bundle);
            }

        } else {
            // Logs both conditions to Crashlytics. For example, with the flag off and user info
            // present it logs "CheckEnrollment: IS ACTIVATED? false... IS USER INFO NULL? false".
            StringBuilder msg = new StringBuilder();
            msg.append("CheckEnrollment: IS ACTIVATED? ");
            msg.append(Configuration.getInstance().isEnrollmentActivated());
            msg.append("... IS USER INFO NULL? ");
            msg.append(userInfoResponse == null);
            AppCrueFirebaseCrashlyticsLogger.getInstance().logMessage(this.getClass().getSimpleName(), msg.toString());
        }
        seldatroEnrollListener.onDisabled();
    }

    /**
     * onEnabled receives the bundle built in checkEnrollment.
     */
    public interface SeldatroEnrollListener{
        public void onEnabled(Bundle data);
        public void onDisabled();
    }

    /**
     * Set configuration view and translations for seldatro components
     */
    private void setSeldatroResourcesManager() {
        AppLog.d(TAG, "setSeldatroResourcesManager: ");
        // The typeface provider is registered together with the resources manager, so it too is
        // set only when a Seldatro URL exists.
        CommonsBase.setTypeFaceProvider(new TypeFaceProviderImp());
        CommonsBase.setResourcesManager(new IResources() {
            @Override
            public int getColorPrimary() {
                return colorPrimary;
            }

            @Override
            public int getColorSecundary() {
                // The library's secondary colour is supplied from the dark primary colour.
                return colorPrimaryDark;
            }

            // Every logo, header, gradient and public-text getter returns null, so only the
            // colours and the language come from this app.
            @Override
            public String getUniversityLogo() {
                return null;
            }

            @Override
            public String getLanguage() {
                return locale;
            }

            @Override
            public String getHeaderLogin() {
                return null;
            }

            @Override
            public GradientDrawable getGradientFromUniversityColors() {
                return null;
            }

            @Override
            public String getHeaderPublic() {
                return null;
            }

            @Override
            public String getYourUniversityPublic() {
                return null;
            }

            @Override
            public String getHelpPublic() {
                return null;
            }

            @Override
            public String getHeaderSectionsPublic() {
                return null;
            }

            @Override
            public String getServiceDepartmentPublic() {
                return null;
            }

            @Override
            public String getUniversityStudyPublic() {
                return null;
            }

            @Override
            public String getProspectStudentsPublic() {
                return null;
            }

            @Override
            public String getHotNewsPublic() {
                return null;
            }
        });
    }

    /**
     * Set login information to login library
     */
    private static void setLoginProvider(final UserInfoResponse userInfo, final String seldatroUrl,
                                         final String token) {
        // Static, so it reads nothing from the instance; every value comes from its three
        // arguments.
        AppLog.d(TAG, "setLoginProvider: ");
        // The provider keeps the userInfo instance and the token passed here. A different token
        // needs another initSeldatro call to register a new provider.
        CommonsBase.setLoginProvider(new ILoginProvider() {
            @Override
            public String getUserName() {
                // Only the first name is given as the user name.
                return userInfo.getFirstName();
            }

            @Override
            public String getUserEmail() {
                return userInfo.getEmail();
            }

            @Override
            public String getUserDocument() {
                return userInfo.getDni();
            }

            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getNia() {
                return userInfo.getNia();
            }

            @Override
            public String getRoles() {
                return  userInfo.getRole();
            }

            @Override
            public String getExtenalServerUrl(int idServer) {
                // Only index 1 maps to the Seldatro URL. Any other index gets an empty string.
                switch (idServer) {
                    case 1:
                        //Url api seldatro
                        AppLog.i(TAG, "getExtenalServerUrl: Seldatro Url:" + seldatroUrl);
                        return seldatroUrl;

                }
                return "";
            }

            @Override
            public String getUserId() {
                // The numeric user id is converted to its decimal string; for example, 42 becomes
                // "42".
                return Integer.toString(userInfo.getId());
            }
        });
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    /**
     * Sets one colour alone, whereas setSeldatroData sets both colours and the locale together.
     */
    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(int colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}
