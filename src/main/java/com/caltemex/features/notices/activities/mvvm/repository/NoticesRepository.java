/*
 * Sends notice requests over the repository's network interface and reports the outcome through
 * NoticesListener. A shared instance from newInstance tracks the pending call, which sendNotice
 * sets and cancelNoticeCall cancels and clears; both reach it through the static field, so
 * newInstance must have run first. On a 200 reply with a body, the access token is saved to
 * encrypted preferences before the listener is told.
 */
package com.caltemex.features.notices.activities.mvvm.repository;

import android.content.Context;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.requests.NoticeSendRequest;
import com.caltemex.network.responses.TokensResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NoticesRepository extends BaseRepository {

    public interface NoticesListener{
        void onNoticeSent(TokensResponse tokensResponse);
        void onNoticeError(int errorCode);
    }

    /**
     * Lazily created under the class lock in newInstance, and the holder of noticeCall for every
     * object of this class.
     */
    private static NoticesRepository instance = null;
    private Call<TokensResponse> noticeCall;

    @Inject
    Context context2;

    public static NoticesRepository newInstance() {
        synchronized (NoticesRepository.class) {
            if (instance == null) {
                instance = new NoticesRepository();
            }
        }
        return instance;
    }

    /**
     * Dependencies come from the app component; if it or the application is missing, the fields
     * stay uninjected, the error is logged, and the app is restarted when the application exists.
     */
    public NoticesRepository() {
        if(AppCrueApplication.getAppInstance()!=null
                && AppCrueApplication.getAppInstance().getAppComponent()!=null){
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        }else{
            AppLog.e("NoticesRepository", "Error AppInstance is null? : "
                    + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null) {
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }


    public void cancelNoticeCall() {
        // The pending call is tracked on the shared instance
        if (instance.noticeCall != null) {
            instance.noticeCall.cancel();
            instance.noticeCall = null;
        }
    }

    public void sendNotice(NoticeSendRequest noticeSendRequest, NoticesListener listener) {
        // Overwrites any earlier pending call without cancelling it, so cancelNoticeCall reaches
        // only the latest one.
        instance.noticeCall = getAPICrueNetwork().sendNotice(noticeSendRequest);
        instance.noticeCall.enqueue(new Callback<TokensResponse>() {
            @Override
            public void onResponse(Call<TokensResponse> call,
                                   Response<TokensResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    TokensResponse tokensResponse = response.body();
                    // The token is persisted before the listener runs, so listener code already
                    // finds the new token in preferences.
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(tokensResponse.getAccessToken());

                    listener.onNoticeSent(response.body());
                } else {
                    // Non-200 codes, and a 200 without a body, are passed on as the error code.
                    listener.onNoticeError(response.code());
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call<TokensResponse> call, Throwable t) {
                // -1 marks a failure with no HTTP response code.
                listener.onNoticeError(-1);
            }
        });
    }
}
