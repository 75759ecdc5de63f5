/*
 * Holds the app configuration in a lazily created singleton and drives logout. The configuration
 * is set directly, fetched through AppInfoRepository, or reloaded from the application's cache
 * when it is read while empty. Logout starts at doLogout, which sends external logouts to a custom
 * tab or a WebView screen and otherwise calls doBackendLogout. That method revokes the stored
 * token remotely, then goToLogin, initResources and clearUserData return the user to the public
 * info screen and wipe the token, the caches and the user info. clearUserData also nulls the
 * UserInfoDataModel singleton's user info, so the two data models are cleared together.
 */
package net.cyritro.global.datamodels;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import es.seldatro.android.tui.TuiAuthInitialization;
import es.seldatro.android.tui.TuiViewer;

import java.net.URL;

import net.cyritro.AppCrueApplication;
import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.login.activities.mvvm.view.LogoutWebViewActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.pushes.twinpush.TwinpushConstants;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

public class AppInfoDataModel extends BaseDataModel {
    public static final String TAG = "AppInfoDataModel";

    /**
     * Current configuration: null until it is set, fetched or reloaded from cache.
     */
    private AppInfoResponse mAppConfig;
    private static AppInfoDataModel mInstance;

    /**
     * Created on first call with no locking, so it relies on being reached from one thread.
     */
    public static AppInfoDataModel getInstance(){
        if (mInstance == null){
            mInstance = new AppInfoDataModel();
        }
        return mInstance;
    }

    /**
     * The flag's value is never read, so any argument writes the cache: setAppInfo(c, false)
     * stores c in the cache just like setAppInfo(c, true), and only setAppInfo(c) skips it.
     */
    public void setAppInfo(AppInfoResponse config, Boolean... updateCache){
        mAppConfig = config;
        //Store resource to cache.
        if (updateCache != null && updateCache.length > 0)
            AppCrueApplication.Companion.getAppInstance().getDBManager().updateAppInfoCache(config);
    }

    public AppInfoResponse getAppConfig(){
        // An empty field asks the application to reload app info (but not user info) from cache,
        // then returns whatever the field holds afterwards; doBackendLogout still checks the
        // result for null.
        if (mAppConfig == null){
            AppLog.e(TAG,"getAppConfig: AppInfo is NULL!!! something is wrong!!");
            AppCrueApplication.Companion.getAppInstance().refreshAppInfoAndUserInfoFromCache(true,false);
        }
        return mAppConfig;
    }

    /**
     * The first locale whose code equals the argument supplies the name, and the result is "" when
     * there are no locales or none match; for example, "es" matching the second locale returns
     * that locale's name.
     */
    public String getLanguageName(String code){
        AppInfoResponse appInfo = getAppConfig();
        String name = "";

        if (appInfo.hasLocales()){
            for (int i = 0; i < appInfo.getLocales().size(); i++){
                if (appInfo.getLocales().get(i).getCode().equals(code)){
                    name = appInfo.getLocales().get(i).getName();
                    break;
                }
            }
        }
        return name;
    }

    public void getUpdatedAppConfig(String locale, final AppConfigDataModelListener listener){
        try {
            // A successful response replaces the in-memory config, and every error path clears the
            // app info cache and reports a code: the repository's code, or -1 when the call throws
            // before a request is sent.
            RepositoryFactoryEvolution.getInstance().getRepository(AppInfoRepository.class).getAppConfig(locale, new AppInfoRepository.AppConfigInfoRepositoryListener() {
                @Override
                public void onAppConfigReceived(AppInfoResponse appInfo) {
                    // Stored in memory only, because unlike setAppInfo with a flag this does not
                    // write the cache.
                    mAppConfig = appInfo;
                    if (listener != null)
                        listener.onAppConfigReceived(appInfo);
                }

                @Override
                public void onAppConfigError(Integer code) {
                    AppCrueApplication.Companion.getAppInstance().getDBManager().updateAppInfoCache(null);
                    listener.onAppConfigError(code);
                }
            });
        } catch (Exception e){
            AppLog.w(TAG, "getUpdatedAppConfig: " + e);
            AppCrueApplication.Companion.getAppInstance().getDBManager().updateAppInfoCache(null);
            listener.onAppConfigError(-1);
        }
    }

    public void doBackendLogout(final CoreActivity activity){
        AppLog.e(TAG, "doBackendLogout:");
        // Saved credentials are kept only while fingerprint login is enrolled; otherwise they are
        // wiped before anything else.
        if(!AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled())
            AppCrueCryptedPrefs.getInstance().clearSavedCredentials();

        try {
            String authToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

            // With no stored token there is nothing to revoke remotely, so the token entry is
            // cleared and the app goes straight to login.
            if (!StringUtils.isEmptyOrNull(authToken)) {
                if(getAppConfig() != null && getAppConfig().getThirdPartyServices().isTwinpushActive()) {
                    // The push registration is removed before the remote logout, and only when the
                    // config enables that service.
                    AppCrueApplication.Companion.getAppInstance().getTwinpushUtils().clearProperties(TwinpushConstants.TwinpushStep.STEP_UNREGISTER, 2);
                }

                LibConnect.getInstance(activity).getExeInterface().doLogout(authToken, new ServicesCallbacks.Logout() {
                    @Override
                    public void onFailed(String errMsg) {
                        // A failed remote logout still does the full local teardown, so the user
                        // always ends up signed out on this device.
                        String errorString = activity.getResources().getString(R.string.LOGOUT_FAILED) + ": " + errMsg;
                        NavigationManager.showCustomToast(activity, errorString, Toast.LENGTH_LONG);
                        initResources(activity);
                        clearUserData();
                        goToLogin(activity, true);
                    }

                    @Override
                    public void onSuccess(Integer responseCode) {
                        // Code 200 goes to login, and 401 goes back through doLogout, which picks
                        // external or backend logout again from the config; any other code is
                        // logged and treated like success.
                        switch (responseCode){
                            case 200: //OK
                                goToLogin(activity, true);
                                break;
                            case 401://SESSION ERROR
                                doLogout(activity);
                                break;
                            default:
                                AppLog.e(TAG, "onSuccess: " + " Error " + responseCode + " Http");
                                goToLogin(activity,true);
                        }
                        // Runs for every response code, after navigation to login has started.
                        initResources(activity);
                        clearUserData();
                    }
                });
            } else {
                AppCrueCryptedPrefs.getInstance().clearSavedToken();
                goToLogin(activity, true);
            }
        } catch (Exception e){
            // An exception here only navigates to login; resources and user data are not cleared
            // on this path.
            AppLog.e(TAG, "doLogout: " + e.getMessage());
            goToLogin(activity, true);
        }
    }
    //Call this method to logout the app.
    public void doLogout(CoreActivity activity){
        AppLog.d(TAG, "clearTokenBackend");
        // External logout opens a custom tab when the app uses custom-tab login and a logout URL
        // exists, or the logout WebView screen when WebView login is set. If neither flag is set,
        // nothing happens.
        if(AppInfoDataModel.getInstance().getAppConfig().isExternalLogout()) {
            if (AppInfoDataModel.getInstance().getAppConfig().hasCustomTabLogin()) {
                URL externalLogoutUrl = AppCrueApplication.Companion.getAppInstance().getExtLogoutUrl();
                if (externalLogoutUrl != null) {
                    activity.navigateToCustomTab(externalLogoutUrl.toString());
                }
            } else if (AppInfoDataModel.getInstance().getAppConfig().hasExternalLoginByWebview()) {
                NavigationManager.navigateToActivity(activity, LogoutWebViewActivity.class, null);
            }
        }
        else {
            doBackendLogout(activity);
        }
    }

    public void goToLogin(Activity currentActivity, boolean withTransition){
        Intent intent = new Intent(currentActivity,PublicInfoActivity.class);
        // finishAffinity and finish below close the current activity and the ones beneath it in
        // its task, so back does not return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        currentActivity.startActivity(intent);
        // The transition is set right after startActivity, and only when withTransition is true.
        if(withTransition) currentActivity.overridePendingTransition(net.cyritro.R.anim.fade_in, net.cyritro.R.anim.fade_out);
        currentActivity.finishAffinity();
        currentActivity.finish();

    }
    /**
     * Ends the TUI auth session, logs the viewer out, removes all WebView cookies, logs the
     * elapsed time and clears the stored promo flag.
     */
    public void initResources(Activity activity) {
        long startTime = System.currentTimeMillis();

        TuiAuthInitialization.finalizeAuthCommons();
        TuiViewer.logout(activity);
        clearWebview();

        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so a 1999 ms teardown logs 1.
        long totalTime = ((endTime - startTime) / 1000);
        AppLog.i(TAG, "----------Tiempo logout seldatro----------: " + totalTime + " segundos.");
        AppCrueCryptedPrefs.getInstance().removeSuperPromo();
    }

    /**
     * Clears the token, both caches and the in-memory user info; mAppConfig stays in memory.
     */
    private void clearUserData(){
        AppCrueCryptedPrefs.getInstance().clearSavedToken();
        AppCrueApplication.Companion.getAppInstance().getDBManager().clearAppInfoUserInfoCache();
        UserInfoDataModel.getInstance().setUserInfo(null);
    }
    //INTERFACE
    public interface AppConfigDataModelListener{
        void onAppConfigReceived(AppInfoResponse infoResponse);
        void onAppConfigError(Integer errCode);
    }
}
