/*
 * Receives Huawei push messages and tokens on behalf of another HmsMessageService. An incoming
 * message goes first to the base class, then to the shared NotificationServiceUtils singleton,
 * using the wrapped instance's application context. Token refreshes go to the base class and are
 * logged, and showNotification forwards display requests to the same singleton.
 */
package net.cyritro.utils.pushes.huawei;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.pushes.global.NotificationServiceUtils;

/**
 * A third party pushes service util class
 */

public class AppHuaweiMessagingService extends HmsMessageService {

    public static final String TAG = AppHuaweiMessagingService.class.getSimpleName();
    /**
     * The service this object was built for. Its application context is the one handed to
     * NotificationServiceUtils, because TpHmsMessageServiceWrapper creates this object with new
     * and passes itself in.
     */
    private final HmsMessageService mInstance;

    public AppHuaweiMessagingService(HmsMessageService instance){
        mInstance = instance;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The base class sees the message before the app's own handling runs.
        NotificationServiceUtils.getInstance().onHmsMessageReceived(mInstance.getApplicationContext(), remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppLog.d(getClass().getSimpleName(), "FIREBASE_TOKEN: onTokenRefresh: "+ token);
    }

    public void showNotification(final Context context, PushNotification pushNotification) {
        NotificationServiceUtils.getInstance().showNotification(context, pushNotification);
    }
}
