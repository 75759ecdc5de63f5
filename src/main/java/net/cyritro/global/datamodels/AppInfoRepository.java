/*
 * Fetches the app configuration over Retrofit for a locale and reports it through a two-method
 * listener, with the error code being the HTTP status or -1.
 */
package net.cyritro.global.datamodels;

import androidx.annotation.NonNull;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.logs.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppInfoRepository extends BaseRepository {

    public static final String TAG = "AppInfoRepository";

    //INIT REPOSITORY CLASS
    private static AppInfoRepository mInstance;
    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized AppInfoRepository getInstance() {
        if (mInstance == null) {
            mInstance = new AppInfoRepository();
        }
        return mInstance;
    }

    //COMMUNICATIONS

    public void getAppConfig(String locale, AppConfigInfoRepositoryListener listener){
        try {
            // Sends fixed client identifiers with the locale. The listener is called without a
            // null check, so it must be non-null.
            getAPICrueNetwork().getAppInfo("ucomillas", locale, "7.21.3", "Android").enqueue(new Callback<AppInfoResponse>() {
                @Override
                public void onResponse(@NonNull Call<AppInfoResponse> call, @NonNull Response<AppInfoResponse> response) {
                    // Success needs both a body and exactly 200, so a 204 or a 200 with no body is
                    // reported as an error carrying that code.
                    if (response.body() != null && response.code() == 200) {
                        listener.onAppConfigReceived(response.body());
                    } else{
                        listener.onAppConfigError(response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AppInfoResponse> call, @NonNull Throwable t) {
                    // Transport failures carry no HTTP status, so -1 is used, the same code as a
                    // synchronous exception below.
                    listener.onAppConfigError(-1);
                }
            });
        } catch (Exception e){
            AppLog.e(TAG, "getAppConfig: " + e.getMessage());
            listener.onAppConfigError(-1);
        }
    }

    public interface AppConfigInfoRepositoryListener {
        void onAppConfigReceived(AppInfoResponse appConfig);
        void onAppConfigError(Integer errorCode);
    }
}
