/*
 * Exposes a login screen's user-data requests as LiveData and forwards them to the shared
 * UserInfoDataModel instance. Each request sets the shared loading flag to true, and its listener
 * callback sets it back to false before posting either a result or an error code. Because both
 * request methods call setValue, they must be called on the main thread.
 */
package net.cyritro.features.login.activities.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.datamodels.UserInfoRepository;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.utils.logs.AppLog;

public class UserDataViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
    private final MutableLiveData<String> mUserInfoDiscl = new MutableLiveData<>();
    private final MutableLiveData<Integer> mErrorUserInfoDiscl = new MutableLiveData<>();
    private MutableLiveData<String> mUniversityToken = new MutableLiveData<>();
    private MutableLiveData<Integer> mUniversityTokenError = new MutableLiveData<>();
    private final UserInfoDataModel mUserDataModel;

    {
        mUserDataModel = UserInfoDataModel.getInstance();
    }

    public MutableLiveData<Integer> getDisclaimerError()
    {
        return mErrorUserInfoDiscl;
    }

    public MutableLiveData<Boolean> getLoading()
    {
        return mLoading;
    }

    /**
     * Replaces both token LiveData objects on every call, so getUniversityTokenError must be
     * called after this method to observe the error holder that matches the returned token holder.
     */
    public MutableLiveData<String> getUniversityToken()
    {
        mLoading.setValue(true);
        mUniversityToken = new MutableLiveData<>();
        mUniversityTokenError = new MutableLiveData<>();

        mUserDataModel.getUniversityToken(new UserInfoRepository.UserUnivTokenListener()
        {
            @Override
            public void onUnivTokenReceived(String token)
            {
                mLoading.setValue(false);
                mUniversityToken.setValue(token);
            }

            @Override
            public void onUnivTokenError(Integer errorType, String detailError)
            {
                mLoading.setValue(false);
                mUniversityTokenError.setValue(errorType);
            }
        });

        return mUniversityToken;
    }

    public MutableLiveData<Integer> getUniversityTokenError()
    {
        return mUniversityTokenError;
    }

    /**
     * Sends the PROMOTION_PRIVACY disclaimer with the user's choice. On success the response's
     * access token is posted to the returned LiveData, and on failure the error code goes to the
     * holder from getDisclaimerError. Unlike the token request, these holders are reused across
     * calls.
     */
    public MutableLiveData<String> updateDisclaimerPromo(boolean isPromotionAllow)
    {
        mLoading.setValue(true);
        if(mUserDataModel != null)
        {
            mUserDataModel.updateDisclaimerByUser(new UserInfoDataModel.UpdateDisclaimerListener()
            {
                @Override
                public void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse disclaimers)
                {
                    mLoading.setValue(false);
                    mUserInfoDiscl.setValue(disclaimers.getAccessToken());
                }

                @Override
                public void onDisclaimerError(Integer errorType, LibConnectDisclaimersInfoResponse.DisclaimerType type)
                {
                    AppLog.e("loginViewModel", "onDisclaimerError: " + type.getValue() + "Error: " + errorType);
                    mLoading.setValue(false);
                    mErrorUserInfoDiscl.setValue(errorType);
                }
            }, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY, isPromotionAllow);
        }
        else
        {
            // With no data model instance, the method reports error code 1 at once and sends no
            // request.
            mLoading.setValue(false);
            mErrorUserInfoDiscl.setValue(1);
        }

        return mUserInfoDiscl;
    }
}
