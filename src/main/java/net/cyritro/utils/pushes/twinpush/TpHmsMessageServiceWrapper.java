/*
 * Huawei counterpart of the Firebase wrapper: it routes HMS push messages and token updates either
 * to the TwinPush TpHmsMessageService base class or to AppHuaweiMessagingService. The choice is
 * read from AppInfoDataModel on each call. A missing model or config, or an active TwinPush, sends
 * the call to the base class. The helper is created lazily with this service as its argument, and
 * display requests from the SDK are forwarded to it.
 */
package net.cyritro.utils.pushes.twinpush;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;
import com.ralsania.twinpush.sdk.notifications.PushNotification;
import com.ralsania.twinpush.sdk.services.TpHmsMessageService;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.pushes.huawei.AppHuaweiMessagingService;

public class TpHmsMessageServiceWrapper extends TpHmsMessageService {

    /**
     * Stays null until the first message or token arrives, so displayNotification relies on one of
     * those having run.
     */
    private AppHuaweiMessagingService mAppHuaweiMessagingService;
    public static final String TAG = TpHmsMessageServiceWrapper.class.getSimpleName();

    @Override
    public void displayNotification(Context context, PushNotification pushNotification) {
        mAppHuaweiMessagingService.showNotification(context, pushNotification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if(mAppHuaweiMessagingService == null){
            // Passes itself so the helper can use this service's application context.
            mAppHuaweiMessagingService = new AppHuaweiMessagingService(this);
        }

        AppLog.d(TAG, "onMessageReceived: "+remoteMessage);

        // Without a loaded config, the else branch hands the message to the TwinPush SDK.
        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null){
            if(AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()){
                super.onMessageReceived(remoteMessage);
            } else { //Otherwise, the app's own pushes
                mAppHuaweiMessagingService.onMessageReceived(remoteMessage);
            }
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        AppLog.d(TAG, "TpHmsMessageServiceWrapper: "+"onNewToken: "+token);
        if(mAppHuaweiMessagingService == null){
            // Lazily created here as well, since a token can come before any message.
            mAppHuaweiMessagingService = new AppHuaweiMessagingService(this);
        }

        if(AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null){
            if(AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()){
                super.onNewToken(token);
            } else { //Otherwise, the app's own pushes
                mAppHuaweiMessagingService.onNewToken(token);
            }
        } else {
            super.onNewToken(token);
        }
    }

}
