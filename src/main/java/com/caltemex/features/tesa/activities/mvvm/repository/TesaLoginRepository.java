/*
 * Fetches a verification code from the backend over Retrofit and reports the outcome through
 * TesaLoginListener. A 200 response stores the returned access token in encrypted preferences
 * before handing the body to the listener. Any other status has its error body parsed as an
 * ApiError, and transport failures are reported with code -1. The in-flight call lives on a shared
 * instance so it can be cancelled from outside.
 */
package com.caltemex.features.tesa.activities.mvvm.repository;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.global.models.ApiError;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.TesaLoginRequest;
import com.caltemex.network.responses.TesaLoginResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TesaLoginRepository extends BaseRepository {

   public static final String TAG = "TesaLoginRepository";

   private static TesaLoginRepository sharedInstance;

   /**
    * Both getVerificationCode and cancelTesaCall read and write this field through sharedInstance
    * rather than this, so newInstance must have run first, and every instance shares one pending
    * call.
    */
   private Call<TesaLoginResponse> tesaCall;

    public static TesaLoginRepository newInstance(){
        if (sharedInstance == null){
            sharedInstance = new TesaLoginRepository();
        }
        return sharedInstance;
    }

    /**
     * Dependencies are injected from the application component; when either the application or its
     * component is unavailable, the error is logged and the app is restarted if the application
     * object exists.
     */
    public TesaLoginRepository(){
        if(AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null){
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            AppLog.e(TAG, "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null){
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    public void cancelTesaCall(){
        if (sharedInstance.tesaCall != null){
            sharedInstance.tesaCall.cancel();
            // Clearing the reference after cancelling makes a second cancel call do nothing.
            sharedInstance.tesaCall = null;
        }
    }

    public void getVerificationCode(TesaLoginListener listener){
        TesaLoginRequest request = RequestManager.getInstance().getRequest(TesaLoginRequest.class);
        sharedInstance.tesaCall = getAPICrueNetwork().getTesaVerificationCode(request);
        sharedInstance.tesaCall.enqueue(new Callback<TesaLoginResponse>() {
            @Override
            public void onResponse(Call<TesaLoginResponse> call, Response<TesaLoginResponse> response) {
                // Only status 200 counts as success, so 201 or 401 both take the error branch; the
                // listener receives the body even when it is null, in which case no token is
                // saved.
                if (response.code() == 200){
                    TesaLoginResponse body = response.body();
                    if (body != null){
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(body.getAccessToken());
                    }
                    listener.onVerificationCodeReceived(body);
                } else {
                    // When the error body is null, neither listener method is called for this
                    // response.
                    call.cancel();
                    if (response.errorBody() != null){
                        parseErrorBody(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<TesaLoginResponse> call, Throwable t) {
                // A transport failure carries code -1, the throwable's message and empty API error
                // fields.
                listener.onVerificationCodeError(-1, t.getMessage(), "", "");
            }

            private void parseErrorBody(Response<TesaLoginResponse> response){
                try {
                    Gson gson = new Gson();
                    // The error body can be read only once. If it cannot be read or parsed, the
                    // error is logged and the listener gets empty API fields.
                    ApiError apiError = gson.fromJson(response.errorBody().string(), ApiError.class);
                    // Gson returns null for empty input, so the API fields are then passed as
                    // empty strings.
                    listener.onVerificationCodeError(response.code(), response.message(), apiError != null ? apiError.getError() : "", apiError != null ? apiError.getMessage() : "");
                } catch (IOException | JsonParseException e){
                    AppLog.e(TAG, "onResponse: " + e.getMessage());
                    listener.onVerificationCodeError(response.code(), response.message(), "", "");
                }
            }
        });
    }


    /**
     * Success carries the 200 body, which may be null; errors carry the HTTP code, or -1 for a
     * transport failure, with the status message and any parsed API error fields.
     */
    public interface TesaLoginListener {
        void onVerificationCodeReceived(TesaLoginResponse response);
        void onVerificationCodeError(Integer errorCode, String errorMessage, String apiError, String apiErrorMessage);
    }

}
