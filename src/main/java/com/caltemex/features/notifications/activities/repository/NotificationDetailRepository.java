/*
 * Fetches one normal or commercial notification by id through the app's network API, authenticated
 * with the last stored token, and reports the outcome to a caller-supplied listener. Each request
 * is enqueued asynchronously, and its Call is kept on the shared singleton so cancelNotifCalls can
 * abort a fetch that is still pending. Success is reported only for HTTP 200 with a body. Any
 * other status is passed on as its code, and a transport failure becomes -1.
 */
package com.caltemex.features.notifications.activities.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.global.models.CommercialNotification;
import com.caltemex.global.models.Notification;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDetailRepository extends BaseRepository {

    //<editor-fold desc="Variables">
    private static NotificationDetailRepository sharedInstance;
    //<editor-fold desc="Calls">
    private Call<Notification> notificationCall;
    /**
     * Like notificationCall above it, this keeps only the latest request of its kind. A second
     * request made before the first returns overwrites the field, so the earlier call can no
     * longer be cancelled from here.
     */
    private Call<CommercialNotification> commercialNotificationCall;
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Constructor">
    public static NotificationDetailRepository newInstance() {
        // The class-level lock makes the null check and the creation a single step, so concurrent
        // first callers all receive the same instance.
        synchronized (NotificationDetailRepository.class) {
            if (sharedInstance == null) {
                sharedInstance = new NotificationDetailRepository();
            }
        }
        return sharedInstance;
    }

    public NotificationDetailRepository() {
        // Dependencies, including whatever getAPICrueNetwork relies on, are injected only when
        // both the application and its component exist. Otherwise the repository stays uninjected.
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null) {
                // A restart is attempted only when the application exists but its component does
                // not. With no application instance, nothing happens beyond the log.
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Listener">

    public interface NotificationDetailListener {
        /**
         * This runs from the Retrofit callback, which on Android is delivered on the main thread,
         * so implementations can update views directly.
         */
        void onNotificationReceived(Notification notification);

        /**
         * Receives the HTTP status of a non-200 or empty response, or -1 when there was no token
         * or the call failed in transport.
         */
        void onNotificationError(Integer errorCode);
    }

    public interface CommNotificationDetailListener {
        void onCommNotificationReceived(CommercialNotification notification);

        void onCommNotificationError(Integer errorCode);
    }

    //</editor-fold>

    //<editor-fold desc="Functions">
    public void cancelNotifCalls() {
        // The fields are read through sharedInstance, which is where the get methods store their
        // calls. Each field is set to null after cancel, so a repeated call does nothing.
        if (sharedInstance.notificationCall != null) {
            sharedInstance.notificationCall.cancel();
            sharedInstance.notificationCall = null;
        }
        if (sharedInstance.commercialNotificationCall != null) {
            sharedInstance.commercialNotificationCall.cancel();
            sharedInstance.commercialNotificationCall = null;
        }
    }

    /**
     * Without a stored token no request is made and the listener reports an error of -1.
     */
    public void getCommercialNotifById(int commercialNotificationId, CommNotificationDetailListener listener) {
        final String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        if (!StringUtils.isEmptyOrNull(token)) {
            // The call is stored on the shared instance so that cancelNotifCalls can abort it.
            sharedInstance.commercialNotificationCall = getAPICrueNetwork().getCommercialNotificationById(commercialNotificationId, token);
            sharedInstance.commercialNotificationCall.enqueue(new Callback<CommercialNotification>() {
                @Override
                public void onResponse(Call<CommercialNotification> call, Response<CommercialNotification> response) {
                    // A 200 response with a null body still counts as an error and is reported as
                    // 200. A 404, for example, reaches the listener as
                    // onCommNotificationError(404).
                    if (response.code() == 200 && response.body() != null) {
                        listener.onCommNotificationReceived(response.body());
                    } else {
                        listener.onCommNotificationError(response.code());
                    }
                }

                //Metodo fallo
                @Override
                public void onFailure(Call<CommercialNotification> call, Throwable t) {
                    AppLog.e("NotificationRepository", "onFailure: " + t.getMessage());
                    // A call cancelled through cancelNotifCalls also ends up here, because
                    // Retrofit reports cancellation as a failure.
                    listener.onCommNotificationError(-1);
                }
            });
        } else {
            listener.onCommNotificationError(-1);
        }
    }

    /**
     * Without a stored token no request is made and the listener reports an error of -1.
     */
    public void getNotifById(int notificationId, NotificationDetailListener listener) {
        final String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        if (!StringUtils.isEmptyOrNull(token)) {
            // This follows the same store, enqueue and 200-with-body check as the commercial
            // request, but on notificationCall.
            sharedInstance.notificationCall = getAPICrueNetwork().getNotificationById(notificationId, token);
            sharedInstance.notificationCall.enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(Call<Notification> call, Response<Notification> response) {
                    if (response.code() == 200 && response.body() != null) {
                        listener.onNotificationReceived(response.body());
                    } else {
                        listener.onNotificationError(response.code());
                    }
                }

                //Metodo fallo
                @Override
                public void onFailure(Call<Notification> call, Throwable t) {
                    AppLog.e("NotificationRepository", "onFailure: " + t.getMessage());
                    listener.onNotificationError(-1);
                }
            });
        } else {
            listener.onNotificationError(-1);
        }
    }
    //</editor-fold>
}
