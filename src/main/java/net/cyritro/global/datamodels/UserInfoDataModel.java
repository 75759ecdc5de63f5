/*
 * Keeps the signed-in user's info in a lazily created singleton and wraps the calls that refresh
 * it, fetch a university token and update disclaimers. Each async call forwards its result to the
 * caller's listener. Failures before a request is sent are reported with code -1, except in
 * updateUserDisclaimers, which only logs them. User info comes from the LibConnect component, from
 * setUserInfo, or from a cache reload when it is read while empty, and a failed fetch clears the
 * user info cache.
 */
package net.cyritro.global.datamodels;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

public class UserInfoDataModel extends BaseDataModel {
    public static final String TAG = "UserInfoDataModel";

    private UserInfoResponse mUserInfo;
    private static UserInfoDataModel mInstance;
    private final UserInfoRepository mRepository;

    public static UserInfoDataModel getInstance(){
        if (mInstance == null){
            mInstance = new UserInfoDataModel();
        }
        return mInstance;
    }

    /**
     * Public alongside getInstance; the readers below use mInstance, so any instance sees the
     * singleton's user info, while setUserInfo writes the receiving instance.
     */
    public UserInfoDataModel(){
        mRepository = UserInfoRepository.getInstance();
    }

    public void setUserInfo(UserInfoResponse userInfo){
        mUserInfo = userInfo;
    }

    public UserInfoResponse getUserInfo(){
        // An empty field asks the application to reload user info (but not app info) from cache,
        // then returns whatever the singleton holds afterwards.
        if (mInstance.mUserInfo == null){
            AppCrueApplication.Companion.getAppInstance().refreshAppInfoAndUserInfoFromCache(false,true);
        }
        return mInstance.mUserInfo;
    }

    public boolean hasExpirationTime() {
        // True only when user info is loaded and carries an expiration time.
        return mInstance.mUserInfo != null && mInstance.mUserInfo.getExpirationTokenTime() != null;
    }

    public void persistUniversityToken() {
        // With no user info loaded, nothing is logged or saved.
        if(mInstance.mUserInfo != null) {
            // The expiration value is logged multiplied by 1000, and only whether the token exists
            // is logged, not the token itself.
            AppLog.i(TAG, "expiredTime: " + mInstance.mUserInfo.getExpirationTokenTime() * 1000);
            AppLog.i(TAG, "universityToken present: " + (mInstance.mUserInfo.getUniversityToken() != null));
            AppCrueCryptedPrefs.getInstance().saveUniversityToken(mInstance.mUserInfo.getUniversityToken());
        }
    }

    public void resetUserInfo(){
        // The field is nulled before the cache update, so the cache is overwritten with null as
        // well.
        AppCrueCryptedPrefs.getInstance().clearSavedToken();
        mInstance.mUserInfo = null;
        AppCrueApplication.Companion.getAppInstance().getDBManager().updateUserInfoCache(mInstance.mUserInfo);
    }

    public void getUniversityToken(final UserInfoRepository.UserUnivTokenListener listener) {
        try {
            // With no user info loaded, the error callback fires.
            if(mUserInfo != null){
                // The numeric user id is sent as text, and the wrapper forwards both outcomes only
                // when a listener was given.
                mRepository.getUserUniversityToken(String.valueOf(mUserInfo.id), new UserInfoRepository.UserUnivTokenListener() {
                    @Override
                    public void onUnivTokenReceived(String token) {
                        if (listener != null) {
                            listener.onUnivTokenReceived(token);
                        }
                    }

                    @Override
                    public void onUnivTokenError(Integer errorCode, String errMsg) {
                        if (listener != null) {
                            listener.onUnivTokenError(errorCode, errMsg);
                        }
                    }
                });
            } else if (listener != null) {
                listener.onUnivTokenError(-1, "Cant get University Token, user info not loaded");
            }
        } catch (Exception e){
            AppLog.w(TAG, "getUniversityToken: " + e);
            if (listener != null) {
                listener.onUnivTokenError(-1, "Cant get University Token, " + e.getMessage());
            }
        }
    }

    public void getUpdatedUserInfo(String token, final UserInfoListener listener){
        try {
            LibConnect comms = AppCrueApplication.Companion.getAppInstance().getConnectComponent();
            if (comms != null) {
                comms.getExeInterface().getUserInfo(token, new ServicesCallbacks.UserInfo() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfo) {
                        // The response is stored first, and the listener receives the stored
                        // field; the cache is not written on this path.
                        UserInfoDataModel.this.setUserInfo(userInfo);
                        if (listener != null) {
                            listener.onUserInfoReceived(UserInfoDataModel.this.mUserInfo);
                        }
                    }

                    @Override
                    public void onError(String errMsg, Integer errCode) {
                        // A failed fetch clears the cached user info so stale data is not reloaded
                        // from cache later.
                        AppCrueApplication.Companion.getAppInstance().getDBManager().updateUserInfoCache(null);
                        if (listener != null) {
                            listener.onUserInfoError(errMsg, errCode);
                        }
                    }
                });
            } else {
                // Without the connect component no request is made, and the caller gets "Comms
                // component error" with -1, the same as a thrown exception.
                AppLog.e(TAG, "getUpdatedUserInfo: Comm component instance is null");
                if (listener != null) {
                    listener.onUserInfoError("Comms component error", -1);
                }
            }
        } catch (Exception e){
            AppLog.w(TAG,"getUpdatedUserInfo: " + e);
            if (listener != null){
                listener.onUserInfoError("Comms component error", -1);
            }
        }
    }

    public void updateDisclaimerByUser(final UpdateDisclaimerListener listener, DisclaimerType disclaimerType, final boolean isCheck){
        try {
            mRepository.updatedDisclaimerByUser(new UserInfoRepository.UserRepositoryDisclaimerListener() {
                @Override
                public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse libConnectDisclaimersByUser) {
                    listener.onDisclaimerUpdated(libConnectDisclaimersByUser);
                }

                @Override
                public void onDisclaimerError(Integer responseCode, DisclaimerType disclaimerType) {
                    listener.onDisclaimerError(responseCode,disclaimerType);
                }
            }, disclaimerType, isCheck);
        } catch (Exception e){
            AppLog.e(TAG,"updateDisclaimerByUser: " + e.getMessage());
            // A synchronous failure reports -1 with a null disclaimer type, since no response
            // identifies one.
            listener.onDisclaimerError(-1,null);
        }
    }

    public void updateUserDisclaimers(final UpdateDisclaimerListener listener, String token, boolean gdprState, String strOtherDisclaimers) {
        try{
            mRepository.updateUserDisclaimers(new UserInfoRepository.UserRepositoryDisclaimerListener() {
                @Override
                public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse libConnectDisclaimersUpdateResponse) {
                    listener.onDisclaimerUpdated(libConnectDisclaimersUpdateResponse);
                }

                @Override
                public void onDisclaimerError(Integer responseCode, DisclaimerType disclaimerType) {
                    listener.onDisclaimerError(responseCode,disclaimerType);
                }
            },token,gdprState,strOtherDisclaimers);
        } catch (Exception e){
            // Only logged here: the listener gets no callback when the call throws before reaching
            // the repository.
            AppLog.e(TAG,"updateUserDisclaimers: " + e);
        }

    }

    //INTERFACE
    public interface UserInfoListener{
        void onUserInfoReceived(UserInfoResponse userInfoResponse);
        void onUserInfoError(String errMsg, Integer errCode);
    }

    public interface UpdateDisclaimerListener{
        void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse libConnectDisclaimersUpdateResponse);
        void onDisclaimerError(Integer responseCode, DisclaimerType disclaimerType);
    }
}
