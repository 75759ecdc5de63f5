/*
 * Logs the current user into the Symposium service through Retrofit, stores the returned auth
 * token on the Symposium instance and reports the outcome to a LoginListener. login clears any
 * stored token and builds the request from the user id and the last token kept in the encrypted
 * preferences. It sends the request with the configured API key and keeps the call so that
 * cancelSympLoginCall can cancel it. A success path saves the new token; an error path logs the
 * failure, may clear the token and passes the status code on.
 */
package net.cyritro.dynsymposium.ui.activities.events.mvvm.repository;

import android.widget.Toast;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.network.requests.SymLoginRequest;
import net.cyritro.dynsymposium.network.responses.SymLoginResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymEventsRepository extends SymBaseRepository {

    public static final String TAG = SymEventsRepository.class.getSimpleName();
    /**
     * Shared instance, created lazily on the first newInstance call and returned on every later
     * one.
     */
    private static SymEventsRepository instance;

    /**
     * Holds only the most recent login call; a new login replaces it and cancelling sets it to
     * null.
     */
    private Call<SymLoginResponse> loginCall;

    public SymEventsRepository() {
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    public static SymEventsRepository newInstance() {
        if (instance == null) {
            instance = new SymEventsRepository();
        }
        return instance;
    }

    public void cancelSympLoginCall() {
        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }
    }

    public void login(LoginListener listener) {

        // The old token is dropped first, so no token is stored while the request is pending or
        // after it fails.
        Symposium.getInstance(getContext()).setSymposiumAuthToken(null);
        String apiKey = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSymposiumService().getSymposiumApiKey();
        SymLoginRequest loginRequest = new SymLoginRequest(UserInfoDataModel.getInstance().getUserInfo().id.toString(),
                AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        loginCall = getSymposiumNetwork().login(apiKey, loginRequest);
        loginCall.enqueue(new Callback<SymLoginResponse>() {
            @Override
            public void onResponse(Call<SymLoginResponse> call, Response<SymLoginResponse> response) {
                handleLoginResponse(response);
            }

            private void handleLoginResponse(Response<SymLoginResponse> response) {
                // Only an exact 200 with a body counts as success; a 204 fails the body check,
                // reaches the error path and reports onFailed(204).
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    Symposium.getInstance(getContext()).setSymposiumAuthToken(response.body().getAuthtoken());
                    listener.onSuccess();
                } else {
                    handleLoginError(response);
                }
            }

            private void handleLoginError(Response<SymLoginResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        // Reading the error body can throw IOException, and in that case the
                        // exception message is logged instead.
                        AppLog.e(TAG, String.format("Error login symposium: %s", response.errorBody().string()));
                    } catch (IOException e) {
                        AppLog.e(TAG, String.format("Error login symposium: %s", e.getMessage()));
                    }
                }

                // Both 401 and 409 show the session-expired toast and clear the token; any other
                // code is only passed to the listener.
                if (response.code() == 401) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.SESSION_EXPIRED), Toast.LENGTH_SHORT).show();
                    Symposium.getInstance(getContext()).setSymposiumAuthToken(null);
                } else if (response.code() == 409) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.SESSION_EXPIRED), Toast.LENGTH_SHORT).show();
                    Symposium.getInstance(getContext()).setSymposiumAuthToken(null);
                }
                listener.onFailed(response.code());
            }

            @Override
            public void onFailure(Call<SymLoginResponse> call, Throwable t) {
                // Network failures, and with Retrofit also a cancelled call, report -1 instead of
                // an HTTP status.
                listener.onFailed(-1);
            }
        });

    }

    /**
     * errorCode is the HTTP status of a failed response, or -1 when no response arrived.
     */
    public interface LoginListener {
        void onSuccess();

        void onFailed(Integer errorCode);
    }
}
