/*
 * Fetches the timetable with Retrofit and hands the outcome to a TimetableListener, keeping the
 * running call so it can be cancelled. The call is stored in the static instance created by
 * newInstance, not in the object the method runs on. So newInstance must have run before
 * getTimetableInfo or cancelTimetableCall, and at most one call is tracked across all objects.
 */
package com.caltemex.features.timetable.fragments.mvvm.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.TimetableRequest;
import com.caltemex.network.responses.TimetableResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimetableRepository extends BaseRepository {

    private static TimetableRepository instance;
    /**
     * Only ever read and written through instance; a new request replaces the stored reference.
     */
    private Call<TimetableResponse> timetableCall;

    public static TimetableRepository newInstance() {
        if (instance == null) {
            instance = new TimetableRepository();
        }
        return instance;
    }

    public TimetableRepository() {
        // If the app component is missing, dependencies cannot be injected, and the app is
        // restarted when its instance exists.
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null) {
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    /**
     * Cancela la llamada que trae el calendario
     */
    public void cancelTimetableCall() {
        // Cancelling also clears the field, so a second cancel does nothing.
        if (instance.timetableCall != null) {
            instance.timetableCall.cancel();
            instance.timetableCall = null;
        }
    }

    /**
     * Obtiene el calendario y lo devuelve por la interfaz implementada
     */
    public void getTimetableInfo(TimetableListener timetableListener) {
        TimetableRequest request = RequestManager.getInstance().getRequest(TimetableRequest.class);
        instance.timetableCall = getAPICrueNetwork().getTimetable(request);
        instance.timetableCall.enqueue(new Callback<TimetableResponse>() {
            @Override
            public void onResponse(Call<TimetableResponse> call, Response<TimetableResponse> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to the error branch.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    TimetableResponse timetableResponse = response.body();
                    if (timetableResponse != null) {
                        // The response's access token is stored in encrypted preferences before
                        // the listener sees the data; the listener still gets a null body when
                        // there is none.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(timetableResponse.getAccessToken());
                    }
                    timetableListener.onTimetableReceived(timetableResponse);
                } else {
                    // Non-200 responses report the status code both as errorCode and in the
                    // description, e.g. a 404 gives errorCode 404.
                    call.cancel();
                    if (timetableListener != null) {
                        timetableListener.onTimetableError(response.code(),
                                "Error al recibir datos de calendario code: " + response.code());
                    }
                }
                clearPendingNotifications();
            }

            @Override
            public void onFailure(Call<TimetableResponse> call, Throwable t) {
                clearPendingNotifications();
                // A failure without any HTTP response is reported with code -1 and the throwable's
                // message.
                timetableListener.onTimetableError(-1, t.getMessage());
            }
        });
    }

    /**
     * Interfaz para devolver el objeto TimetableResponse
     */
    public interface TimetableListener {
        void onTimetableReceived(TimetableResponse timetableResponse);

        void onTimetableError(Integer errorCode, String errorDesc);
    }
}
