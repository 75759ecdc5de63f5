/*
 * Fetches a user's courses and, per course, its degrees and marks through asynchronous Retrofit
 * calls, and reports each outcome to a MarksListener. One shared instance holds the in-flight call
 * in pendingCall; getCourses and getMarks both overwrite that slot, so cancelMarksCall cancels
 * only the request started last. A 200 response with a body stores the body's access token through
 * AppCrueCryptedPrefs before the listener is told. 401 and 409 go to onError as "Unauthorized", a
 * 403 error body is parsed into ApiError with Gson, other codes go to onError with the HTTP
 * message, and transport failures go to onError with code -1.
 */
package com.caltemex.features.marks.fragments.mvvm.repository;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.global.models.ApiError;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.CoursesRequest;
import com.caltemex.network.requests.MarksRequest;
import com.caltemex.network.responses.CoursesResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksRepository extends BaseRepository {

    /**
     * Request started last by getCourses or getMarks. It is always read and written through the
     * shared instance, not through this, so every caller shares one slot.
     */
    private Call<CoursesResponse> pendingCall;

    private static MarksRepository instance;


    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MarksRepository newInstance() {
        if (instance == null){
            instance = new MarksRepository();
        }
        return instance;
    }

    /**
     * Injects dependencies through the application's component. If the application exists but has
     * no component, the app is restarted instead. If the application is null, nothing is injected.
     */
    public MarksRepository() {
        AppCrueApplication app = AppCrueApplication.getAppInstance();
        AppLog.w("DisclaimersViewModel", "Error Appinstance is null? : " + (app == null));
        if (app != null) {
            if(app.getAppComponent() != null){
                app.getAppComponent().injectDeps(this);
            }else{
                app.restartApp();
            }
        }
    }

    /**
     * Cancels and forgets the call stored on the shared instance, and does nothing when none is
     * stored.
     */
    public void cancelMarksCall() {
        if (instance.pendingCall != null) {
            instance.pendingCall.cancel();
            instance.pendingCall = null;
        }
    }

    /**
     * onCoursesReceived answers getCourses and onDegreesReceived answers getMarks. Both can
     * receive a null body.
     */
    public interface MarksListener {
        void onCoursesReceived(CoursesResponse response);
        void onDegreesReceived(CoursesResponse response);
        void onError(Integer code, String message);

        void onApiError(ApiError apiError);
    }

    /**
     * Starts the courses request with the request object from RequestManager and returns at once.
     * The outcome arrives later through the callback.
     */
    public void getCourses(final MarksListener listener) {
        CoursesRequest versionRequest =
                RequestManager.getInstance().getRequest(CoursesRequest.class);
        instance.pendingCall = getAPICrueNetwork().getCourses(versionRequest);
        instance.pendingCall.enqueue(new Callback<CoursesResponse>() {
            @Override
            public void onResponse(Call<CoursesResponse> call, Response<CoursesResponse> response) {
                if (response.code() == 200) {
                    CoursesResponse body = response.body();
                    if (body != null) {
                        // The token is saved before the listener runs, so anything the listener
                        // starts already finds the new token.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(body.getAccessToken());
                    }
                    // Reached even when the body is null, so the listener gets null.
                    listener.onCoursesReceived(body);
                }
                else if (response.code() == 401 || response.code() == 409) {
                    call.cancel();
                    // Both codes carry the same fixed message, so callers tell them apart only by
                    // the code.
                    listener.onError(response.code(), "Unauthorized");
                }
                else if(response.code() == 403) {
                    // A 403 reaches onApiError only when an error body exists and parses. A read
                    // or parse failure is logged and reported through onError.
                    try {
                        if(response.errorBody() != null) {
                            Gson gson = new Gson();
                            ApiError apiError = gson.fromJson(response.errorBody().string(), ApiError.class);
                            listener.onApiError(apiError);
                        }
                    }catch (Exception e){
                        AppLog.e("MarksRepo", "onResponse: "+e.getMessage());
                        listener.onError(response.code(), e.getMessage());
                    }
                }
                else {
                    listener.onError(response.code(), response.message());
                }
                // Runs after every response branch, error branches included.
                clearPendingNotifications();
            }
            @Override
            public void onFailure(Call<CoursesResponse> call, Throwable t) {
                // No HTTP response exists here, for example after a network error or a cancelled
                // call, so -1 stands in for the status code.
                clearPendingNotifications();
                listener.onError(-1, t.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as getCourses, but requests the degrees of idCourse and reports
     * success through onDegreesReceived.
     */
    public void getMarks(final String idCourse, final MarksListener listener) {
        MarksRequest marksRequest = RequestManager.getInstance().getRequest(MarksRequest.class);
        instance.pendingCall = getAPICrueNetwork().getDegrees(idCourse, marksRequest);
        instance.pendingCall.enqueue(new Callback<CoursesResponse>() {
            @Override
            public void onResponse(Call<CoursesResponse> call, Response<CoursesResponse> response) {
                if (response.code() == 200) {
                    CoursesResponse body = response.body();
                    if (body != null) {
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(body.getAccessToken());
                    }
                    listener.onDegreesReceived(body);
                }
                else if (response.code() == 401 || response.code() == 409) {
                    call.cancel();
                    listener.onError(response.code(), "Unauthorized");
                }
                else if (response.code() == 403) {
                    // Same 403 handling as in getCourses. Without an error body, neither listener
                    // method is called.
                    try {
                        if(response.errorBody() != null) {
                            Gson gson = new Gson();
                            ApiError apiError = gson.fromJson(response.errorBody().string(), ApiError.class);
                            listener.onApiError(apiError);
                        }
                    }catch (Exception e){
                        AppLog.e("Marksrepository", "onResponse: "+e.getMessage());
                        listener.onError(response.code(), e.getMessage());
                    }
                }
                else {
                    listener.onError(response.code(), response.message());
                }
                clearPendingNotifications();
            }
            @Override
            public void onFailure(Call<CoursesResponse> call, Throwable t) {
                clearPendingNotifications();
                listener.onError(-1, t.getMessage());
            }
        });
    }



}
