/*
 * Routes Firebase push messages and token updates either to the TwinPush NotificationIntentService
 * base class or to the app's own AppFirebaseMessagingService. The choice is read from
 * AppInfoDataModel on every call. If the model or its config is missing, or TwinPush is active,
 * the base class handles the call; otherwise the app's service does. That helper is created lazily
 * with this wrapper as its argument, and displayNotification forwards SDK display requests to it.
 */
package net.cyritro.utils.pushes.twinpush;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.ralsania.twinpush.sdk.notifications.PushNotification;
import com.ralsania.twinpush.sdk.services.NotificationIntentService;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.pushes.firebase.AppFirebaseMessagingService;

public class NotificationIntentServiceWrapper extends NotificationIntentService {

    /**
     * Stays null until onMessageReceived or onNewToken first runs, so displayNotification depends
     * on one of them having run earlier.
     */
    private AppFirebaseMessagingService mAppCrueFirebaseMessaging;
    public static final String TAG = NotificationIntentServiceWrapper.class.getSimpleName();

    /**
     * Built by the app's receiving FCM service (TesaMessagingService), which hands on the pushes that
     * are not TESA's with itself as the context.
     */
    public NotificationIntentServiceWrapper(Context base) {
        // The wrapper is built with new rather than by the system, so the given context is
        // attached here to make Context calls on it work.
        attachBaseContext(base);
    }

    @Override
    public void displayNotification(Context context, PushNotification pushNotification) {
        mAppCrueFirebaseMessaging.showNotification(context, pushNotification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Created on first use, so the helper always receives a wrapper whose base context is
        // already attached.
        if(mAppCrueFirebaseMessaging == null){
            mAppCrueFirebaseMessaging = new AppFirebaseMessagingService(this);
        }

        AppLog.d(TAG, "onMessageReceived: "+remoteMessage);

        // If the model or its config is not loaded yet, control falls to the else branch and the
        // TwinPush SDK handles the message by default.
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null){
            if(AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()){
                super.onMessageReceived(remoteMessage);
            } else { //Otherwise, the app's own pushes
                mAppCrueFirebaseMessaging.onMessageReceived(remoteMessage);
            }
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        AppLog.d(TAG, "NotificationIntentServiceWrapper: "+"onNewToken: "+token);
        // The same lazy creation as in onMessageReceived, since a token may arrive before any
        // message.
        if(mAppCrueFirebaseMessaging == null){
            mAppCrueFirebaseMessaging = new AppFirebaseMessagingService(this);
        }

        // The same routing rule as for messages: a missing config or an active TwinPush sends the
        // token to the SDK.
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null){
            if(AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()){
                super.onNewToken(token);
            } else { //Otherwise, the app's own pushes
                mAppCrueFirebaseMessaging.onNewToken(token);
            }
        } else {
            super.onNewToken(token);
        }
    }

}
