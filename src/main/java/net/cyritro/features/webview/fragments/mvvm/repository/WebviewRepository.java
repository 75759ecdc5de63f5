/*
 * Holds one shared WebviewRepository and runs the refresh-token request through the network API
 * from BaseRepository, reporting the outcome to a WebViewListener. doRefreshToken returns at once,
 * and the result arrives later through exactly one listener call.
 */
package net.cyritro.features.webview.fragments.mvvm.repository;

import androidx.annotation.NonNull;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.responses.RefreshUserTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebviewRepository extends BaseRepository {
    private static WebviewRepository mInstance = null;


    public static WebviewRepository newInstance() {
        // Created lazily under the class lock, so concurrent first calls still get one instance;
        // later calls return it.
        synchronized (WebviewRepository.class) {
            if (mInstance == null) mInstance = new WebviewRepository();

            return mInstance;
        }
    }

    public interface WebViewListener {
        void onRefreshTokenReceived(RefreshUserTokenResponse response);

        void onRefreshTokenError(String errorCode);
    }

    public void doRefreshToken(WebViewListener webViewListener) {
        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callback on the main thread, which the view model's setValue calls need.
        getAPICrueNetwork().refreshToken(RequestManager.getInstance().getRefreshTokenRequest()).enqueue(new Callback<RefreshUserTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<RefreshUserTokenResponse> call, @NonNull Response<RefreshUserTokenResponse> response) {
                // Any status other than 200 is forwarded as an error, with the status code as a string.
                if (response.code() == 200) {
                    webViewListener.onRefreshTokenReceived(response.body());
                } else if (response.code() == 401) {
                    webViewListener.onRefreshTokenError(String.valueOf(response.code()));
                } else if (response.code() == 409) {
                    webViewListener.onRefreshTokenError(String.valueOf(response.code()));
                } else {
                    webViewListener.onRefreshTokenError(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RefreshUserTokenResponse> call, @NonNull Throwable t) {
                // Reached for transport failures rather than HTTP errors; the exception message
                // passed on may be null.
                webViewListener.onRefreshTokenError(t.getMessage());
            }
        });
    }


}
