/*
 * Fetches lessons information over Retrofit and reports the outcome to a caller-supplied listener.
 * Construction injects dependencies through the application's component; when that is unavailable
 * it logs instead and asks the application to restart if an application instance exists.
 * getLessonsInfo enqueues the call and keeps it in the singleton's field so cancelLessonsCall can
 * cancel it later. A 200 with a body stores the returned access token before notifying success,
 * while every other outcome reports an error code.
 */
package com.caltemex.features.lessons.mvvm.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.LessonsInfoRequest;
import com.caltemex.network.responses.LessonsInfoResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonsFragmentRepository extends BaseRepository {

    private static LessonsFragmentRepository instance;
    private Call<LessonsInfoResponse> lessonsCall;

    //region ************************ SINGLETON CONSTRUCTS *******************************************

    public static LessonsFragmentRepository newInstance() {
        if (instance == null) instance = new LessonsFragmentRepository();
        return instance;
    }

    public LessonsFragmentRepository() {
        if ((AppCrueApplication.getAppInstance() != null) && (AppCrueApplication.getAppInstance().getAppComponent() != null))
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null)
                AppCrueApplication.getAppInstance().restartApp();
        }
    }

    //endregion

    //region ************************* CANCEL CALL **************************************************

    public void cancelLessonsCall() {
        // Works on the singleton's call rather than this object's own field, and nulls it after
        // cancelling so a second cancel does nothing.
        if (instance.lessonsCall != null) {
            instance.lessonsCall.cancel();
            instance.lessonsCall = null;
        }
    }

    //endregion


    public void getLessonsInfo(LessonsInfoListener listener) {
        try {
            LessonsInfoRequest lessonsRequest = RequestManager.getInstance().getRequest(LessonsInfoRequest.class);
            instance.lessonsCall = getAPICrueNetwork().getLessonsInfo(lessonsRequest);
            instance.lessonsCall.enqueue(new Callback<LessonsInfoResponse>() {
                @Override
                public void onResponse(Call<LessonsInfoResponse> call, Response<LessonsInfoResponse> response) {
                    // Only 200 counts as success; for example, a 500 cancels the call and reports
                    // code 500 with the message "Error http500".
                    if (response.code() == 200) {
                        LessonsInfoResponse disclaimersResponse = response.body();
                        if (disclaimersResponse != null) {
                            //Save new backend token
                            AppCrueCryptedPrefs.getInstance().saveBackendToken(disclaimersResponse.getAccessToken());
                            // The token is saved before the listener runs, so anything the
                            // listener triggers already sees the new token.
                            listener.onLessonsInfoReceived(disclaimersResponse);
                        } else {
                            listener.onLessonsInfoError(response.code(), "Error response null");
                        }
                    } else {
                        call.cancel();
                        listener.onLessonsInfoError(response.code(),  "Error http" + response.code());
                    }
                    //Clear any pending notification until this point
                    clearPendingNotifications();
                }

                @Override
                public void onFailure(Call<LessonsInfoResponse> call, Throwable t) {
                    //Clear any pending notification until this point
                    clearPendingNotifications();
                    // Code -1 marks a transport failure rather than an HTTP status, so callers can
                    // tell it apart from server responses.
                    listener.onLessonsInfoError(-1, "Error : " + t.getMessage());
                }
            });
        } catch (Exception error) {
            // Exceptions thrown while building or enqueuing the request are reported synchronously
            // with code -1, before getLessonsInfo returns.
            listener.onLessonsInfoError(-1, "Error : " + error.getMessage());
        }
    }

    //region ******************************* INTERFACES *********************************************



    public interface LessonsInfoListener {
        void onLessonsInfoReceived(LessonsInfoResponse disclaimersInfoResponse);

        void onLessonsInfoError(Integer code, String message);

    }
    //endregion

}
