package com.caltemex.features.evalos.activities.mvvm.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.global.models.ApiError;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.EvalosRequest;
import com.caltemex.network.responses.EvalosResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used for the data management for the evalos identity data
 */
public class EvalosRepository extends BaseRepository {

    public static final String TAG = "EvalosRepository";

    // Network
    @Nullable
    private Call<EvalosResponse> evalosCall;

    // Singleton instance
    private static EvalosRepository instance = null;

    /**
     * Get the singleton instance, creating it when needed
     * @return the instance of the repository
     */
    public static EvalosRepository newInstance() {

        // Creates the instance on the first call and returns the same one afterwards.
        return (null == instance) ? (instance = new EvalosRepository()) : instance;
    }

    /**
     * Repository constructor
     */
    public EvalosRepository() {

        // Dependencies are injected only when both the application and its component exist;
        // otherwise the app is restarted.
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null) {

            // Inject dependencies
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        }
        else {

            // Log error
            AppLog.e(TAG, "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));

            // Restart the application
            AppCrueApplication.getAppInstance().restartApp();
        }
    }

    /**
     * Call that is done to cancel the evalos call
     */
    public void cancelEvalosCall() {

        // Works on the singleton's call, not this object's field, so any instance can cancel the
        // pending request.
        if (instance.evalosCall != null) {

            instance.evalosCall.cancel();
            // Cleared so a second cancel does nothing.
            instance.evalosCall = null;
        }
    }

    /**
     * Get the identity from the API
     * @param listener my own listener
     */
    public void getIdentity(@NonNull final EvalosListener listener) {

        // Create evalos request model
        EvalosRequest evalosRequest = RequestManager.getInstance().getRequest(EvalosRequest.class);

        // Get the evalos identity call
        instance.evalosCall = getAPICrueNetwork().getEvalosIdentity(evalosRequest);

        // Send evalos request
        instance.evalosCall.enqueue(new Callback<EvalosResponse>() {
            // Retrofit runs these callbacks on the Android main thread, which lets the ViewModel
            // call setValue directly.
            @Override
            public void onResponse(@NonNull Call<EvalosResponse> call, @NonNull Response<EvalosResponse> response) {

                // Only status 200 counts as success; any other code, including other 2xx, takes
                // the error branch.
                if (response.code() == 200) {

                    EvalosResponse evalosResponse = response.body();

                    // A null body is still forwarded to the listener, and the activity shows it as
                    // the error state.
                    if (evalosResponse != null) {

                        // Update Backend token
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(evalosResponse.getAccessToken());
                    }

                    listener.onQrCodeReceived(evalosResponse);
                }
                else {

                    // Cancel request
                    call.cancel();

                    ApiError apiError = null;

                    if (response.errorBody() != null) {

                        try {

                            // The error body can be read only once, so it is parsed straight into
                            // ApiError.
                            apiError =  new Gson().fromJson(response.errorBody().string(), ApiError.class);
                        }
                        catch (IOException | JsonParseException ex) {

                            // Log error
                            AppLog.e(TAG, "onResponse: " + ex.getMessage());
                        }
                    }

                    // Forward error
                    listener.onQrCodeError(response.code(), response.message(), apiError != null ? apiError.getError() : "", apiError != null ? apiError.getMessage() : "");
                }
            }

            // Also reached when the call is cancelled. Code -1 and empty API fields make the
            // activity show only "-1: " plus the throwable's message.
            @Override
            public void onFailure(@NonNull Call<EvalosResponse> call, @NonNull Throwable t) {

                // Forward error
                listener.onQrCodeError(-1, t.getMessage(), "", "");
            }
        });
    }

    /**
     * Interface that is used to listen the identity responses
     */
    public interface EvalosListener {

        /**
         * Responsible to listen the EvalosResponse model
         * @param evountResponse the model
         */
        void onQrCodeReceived(final EvalosResponse evountResponse);

        /* Listen for any errors when doing the request */
        void onQrCodeError(final Integer errorCode, String errorMessage, String apiError, String apiErrorMessage);
    }
}
