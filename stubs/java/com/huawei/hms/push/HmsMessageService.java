// Stand-in for Huawei Mobile Services push (HmsMessageService), which no registry here serves: the service
// base class the app's HMS push receivers extend. Only the members the app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    /** Called for each push message delivered to this device. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the push token of this device changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
