// Stand-in for the TwinPush SDK (not served by any registry): the HMS counterpart of
// NotificationIntentService, for TwinPush pushes delivered through Huawei Mobile Services.
package com.ralsania.twinpush.sdk.services;

import android.content.Context;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.ralsania.twinpush.sdk.TwinPushSDK;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

public class TpHmsMessageService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        displayNotification(this, NotificationIntentService.fromData(remoteMessage.getDataOfMap()));
    }

    @Override
    public void onNewToken(String token) {
        TwinPushSDK.getInstance(this).setPushToken(token);
    }

    /** Shows the notification; the app overrides it. */
    public void displayNotification(Context context, PushNotification pushNotification) {
    }
}
