/*
 * Fetches the user's attendance list page by page and a single attendance's details from the
 * symposium network service, and reports each outcome to a listener supplied by the caller. Both
 * requests build their parameters the same way, from the configured API key, the stored auth token
 * and the current language. Each keeps the call it started in a field so cancelSymAttendancesCalls
 * can abort it. A failed list request logs the error body and, on 401 or 409, clears the stored
 * auth token before the listener hears the status code. Transport failures reach either listener
 * as -1.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.repository;

import android.widget.Toast;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.utils.logs.AppLog;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymAttendancesResponse;
import net.cyritro.libuniversiacore.LocaleHelper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymAttendancesListRepository extends SymBaseRepository {
    public static final String TAG = "AttendancesListRepo";
    /**
     * Shared instance, created lazily by newInstance.
     */
    private static SymAttendancesListRepository instance;
    /**
     * Latest list call started, kept only so cancelSymAttendancesCalls can cancel it; each new
     * list request replaces it, as getAttendanceDetails does with the field below.
     */
    private Call<SymAttendancesResponse> attendancesCall;
    private Call<SymAttendanceDetailsResponse> attendanceDetailsCall;

    private SymAttendancesListRepository() {
        super();
        Symposium.getSymposiumComponent().injectDeps(this);
    }

    /**
     * Returns the shared repository, building it on the first call, so the injection in the
     * private constructor runs once.
     */
    public static SymAttendancesListRepository newInstance() {
        if (instance == null) {
            instance = new SymAttendancesListRepository();
        }
        return instance;
    }

    /**
     * Cancels whichever calls are still referenced and drops the references, so a repeated call
     * does nothing.
     */
    public void cancelSymAttendancesCalls() {
        if (attendancesCall != null) {
            attendancesCall.cancel();
            attendancesCall = null;
        }
        if (attendanceDetailsCall != null) {
            attendanceDetailsCall.cancel();
            attendanceDetailsCall = null;
        }
    }

    /**
     * Page and limit go straight to the service, while key, token and language are read again on
     * every request, so a token cleared after a 401 is seen by the next call.
     */
    public void getAttendances(int page, int limit, final AttendancesListener listener) {
        String symposiumApiKey = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSymposiumService()
                .getSymposiumApiKey();
        String symposiumAuthToken = Symposium.getInstance(getContext())
                .getSymposiumAuthToken();

        String currentLang = LocaleHelper.getInstance(getContext()).getLanguage();

        attendancesCall = getSymposiumNetwork().getAttendances(symposiumApiKey,
                symposiumAuthToken,
                page,
                limit,
                currentLang);
        attendancesCall.enqueue(new Callback<SymAttendancesResponse>() {
            @Override
            public void onResponse(Call<SymAttendancesResponse> call,
                                   Response<SymAttendancesResponse> response) {
                handleResponse(response);
            }

            private void handleResponse(Response<SymAttendancesResponse> response) {
                // All three checks must pass: a 2xx code other than 200, such as 204, or a 200
                // with no body is handled as an error.
                if (response.isSuccessful() && response.body() != null && response.code() == 200) {
                    listener.onAttendancesReceived(response.body());
                } else {
                    handleErrorResponse(response);
                }
            }

            private void handleErrorResponse(Response<SymAttendancesResponse> response) {
                if (response.errorBody() != null) {
                    try {
                        // Reading the error body can throw, so the fallback logs the exception
                        // message instead.
                        AppLog.e(TAG, String.format("Error login symposium: %s", response.errorBody().string()));
                    } catch (IOException e) {
                        AppLog.e(TAG, String.format("Error login symposium: %s", e.getMessage()));
                    }
                }
                // Both 401 and 409 count as an expired session: the user sees a toast and the
                // token is cleared, yet the listener still gets the exact code so the view can
                // tell them apart.
                if (response.code() == 401) {
                    Toast.makeText(getContext(), getContext().getResources()
                            .getString(R.string.SESSION_EXPIRED), Toast.LENGTH_SHORT).show();
                    Symposium.getInstance(getContext())
                            .setSymposiumAuthToken(null);
                } else if (response.code() == 409) {
                    Toast.makeText(getContext(), getContext().getResources()
                            .getString(R.string.SESSION_EXPIRED), Toast.LENGTH_SHORT).show();
                    Symposium.getInstance(getContext())
                            .setSymposiumAuthToken(null);
                }
                // Reached for every non-success response, including codes other than 401 and 409.
                listener.onAttendancesError(response.code());
            }

            @Override
            public void onFailure(Call<SymAttendancesResponse> call, Throwable t) {
                // -1 marks a failure with no HTTP response, such as a network error or a cancelled
                // call.
                if (listener != null) {
                    listener.onAttendancesError(-1);
                }
            }
        });
    }

    public void getAttendanceDetails(String jobId, final AttendanceListener listener) {
        String symposiumApiKey = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().getSymposiumService()
                .getSymposiumApiKey();
        String symposiumAuthToken = Symposium.getInstance(getContext())
                .getSymposiumAuthToken();
        String currentLang = LocaleHelper.getInstance(getContext()).getLanguage();
        attendanceDetailsCall = getSymposiumNetwork().getAttendance(jobId, symposiumApiKey,
                symposiumAuthToken,
                currentLang);
        attendanceDetailsCall.enqueue(new Callback<SymAttendanceDetailsResponse>() {
            @Override
            public void onResponse(Call<SymAttendanceDetailsResponse> call, Response<SymAttendanceDetailsResponse> response) {
                if (listener != null) {
                    // Unlike the list request, only the status code is checked and the token is
                    // left as is, so a 200 with an empty body passes null to the listener.
                    if (response.code() == 200) {
                        listener.onAttendanceDetailsReceived(response.body());
                    } else {
                        listener.onAttendanceDetailsError(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<SymAttendanceDetailsResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onAttendanceDetailsError(-1);
                }
            }
        });
    }


    /**
     * Error codes are HTTP status codes, or -1 when no response arrived.
     */
    public interface AttendancesListener {
        void onAttendancesReceived(SymAttendancesResponse attendancesResponse);

        void onAttendancesError(Integer errorCode);
    }

    public interface AttendanceListener {
        void onAttendanceDetailsReceived(SymAttendanceDetailsResponse attendanceDetailsResponse);

        void onAttendanceDetailsError(Integer errorCode);
    }

}
