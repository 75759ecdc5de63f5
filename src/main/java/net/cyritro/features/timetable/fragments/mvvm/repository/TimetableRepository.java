/*
 * Wraps the timetable network call: it builds a request from RequestManager, enqueues it through
 * the API from BaseRepository and reports the outcome to one TimetableListener. The in-flight call
 * is stored on the shared singleton from newInstance so cancelTimetableCall can stop it. Both
 * getTimetableInfo and cancelTimetableCall go through mInstance, so newInstance must have run
 * before either is used.
 */
package net.cyritro.features.timetable.fragments.mvvm.repository;

import androidx.annotation.NonNull;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.requests.TimetableRequest;
import net.cyritro.network.responses.TimetableResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimetableRepository extends BaseRepository {
    private static TimetableRepository mInstance;
    private Call<TimetableResponse> mCall;

    public interface TimetableListener {
        void onTimetableError(Integer errorCode, String message);

        void onTimetableReceived(TimetableResponse timetableResponse);
    }

    /**
     * Injects dependencies through the application component; when there is none, it logs and
     * restarts the app instead.
     */
    public TimetableRepository() {
        AppCrueApplication appInstance = AppCrueApplication.Companion.getAppInstance();
        if (appInstance.getAppComponent() != null) {
            appInstance.getAppComponent().injectDeps(this);
        } else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + false);
            appInstance.restartApp();
        }
    }

    public static TimetableRepository newInstance() {
        if (mInstance == null) {
            mInstance = new TimetableRepository();
        }
        return mInstance;
    }

    /**
     * Clearing the field after cancelling turns a second call into a no-op.
     */
    public void cancelTimetableCall() {
        if (mInstance.mCall != null) {
            mInstance.mCall.cancel();
            mInstance.mCall = null;
        }
    }

    public void getTimetableInfo(final TimetableListener timetableListener) {
        TimetableRequest timetableRequest = RequestManager.getInstance().getTimetableRequest();
        mInstance.mCall = getAPICrueNetwork().getTimetable(timetableRequest);
        mInstance.mCall.enqueue(new Callback<TimetableResponse>() {
            @Override
            public void onFailure(@NonNull Call<TimetableResponse> call, @NonNull Throwable t) {
                BaseRepository.clearPendingNotifications();
                Integer errorCode = -1;
                String message = t.getMessage();
                timetableListener.onTimetableError(errorCode, message);
            }

            @Override
            public void onResponse(@NonNull Call<TimetableResponse> call, @NonNull Response<TimetableResponse> response) {
                // Only HTTP 200 counts as success. A non-null body also supplies the access token
                // saved as the backend token, and the body is passed on even when it is null. Any
                // other code, for example 404, reaches the listener as that same code with a
                // message that names it.
                if (response.code() == 200) {
                    TimetableResponse responseBody = response.body();
                    if (responseBody != null) {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(responseBody.getAccessToken());
                    }
                    timetableListener.onTimetableReceived(responseBody);
                } else {
                    call.cancel();
                    if (timetableListener != null) {
                        timetableListener.onTimetableError(response.code(), "Error al recibir datos de calendario code: " + response.code());
                    }
                }
                // Runs after both branches, so pending notifications are cleared on every HTTP
                // response.
                BaseRepository.clearPendingNotifications();
            }
        });
    }
}
