/*
 * Receives Firebase Cloud Messaging callbacks and passes incoming messages to the shared
 * NotificationServiceUtils singleton, which builds and posts the notifications. Refreshed tokens
 * are only logged. TwinPush notifications can be shown through the same singleton.
 */
package net.cyritro.utils.pushes.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.pushes.global.NotificationServiceUtils;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "AppFirebaseMessagingService";

    private final FirebaseMessagingService mInstance;

    public AppFirebaseMessagingService(FirebaseMessagingService mInstance) {
        this.mInstance = mInstance;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        // The context comes from the instance given to the constructor, not from this service
        // object itself, so the wrapped instance must be able to supply an application context.
        NotificationServiceUtils.getInstance().onFbMessageReceived(mInstance.getApplicationContext(), remoteMessage);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppLog.d(getClass().getSimpleName(), "FIREBASE_TOKEN: onTokenRefresh: " + token);

    }

    public void showNotification(Context context, PushNotification pushNotification) {
        NotificationServiceUtils.getInstance().showNotification(context, pushNotification);
    }

}
