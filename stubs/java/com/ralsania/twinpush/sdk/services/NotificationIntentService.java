// Stand-in for the TwinPush SDK (not served by any registry): the FCM service that turns a TwinPush push
// (data keys tp_id, title, message, url, the rest custom properties) into a PushNotification and shows it,
// and hands a new FCM token to the SDK.
package com.ralsania.twinpush.sdk.services;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsania.twinpush.sdk.TwinPushSDK;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NotificationIntentService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        displayNotification(this, fromData(remoteMessage.getData()));
    }

    @Override
    public void onNewToken(String token) {
        TwinPushSDK.getInstance(this).setPushToken(token);
    }

    /** Shows the notification; the app overrides it. */
    public void displayNotification(Context context, PushNotification pushNotification) {
    }

    static PushNotification fromData(Map<String, String> data) {
        Map<String, String> custom = new HashMap<>(data);
        String id = custom.remove("tp_id");
        String title = custom.remove("title");
        String message = custom.remove("message");
        String url = custom.remove("url");
        return new PushNotification(id, title, message, url, new Date(), custom);
    }
}
