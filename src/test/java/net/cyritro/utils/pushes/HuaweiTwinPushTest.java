/*
 * Checks that a TwinPush push arriving over HMS is shown by the app when TwinPush is on. The app
 * info holds a non-empty appId and token. An HMS RemoteMessage built from a Bundle goes to
 * TpHmsMessageServiceWrapper, the service registered for the HMS messaging action. The test then
 * finds the notification under the hash of the push's tp_id. It checks that tapping would open
 * StartActivity with the TwinPush opened action and the push as a Serializable PushNotification.
 */
package net.cyritro.utils.pushes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.gson.Gson;
import com.huawei.hms.push.RemoteMessage;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.cyritro.features.start.StartActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.pushes.twinpush.TpHmsMessageServiceWrapper;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/** With TwinPush on, a TwinPush push over HMS is shown by the app and opens the start screen with the push. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuaweiTwinPushTest {

    @Test
    public void twinPushPromotionOverHmsOpensStart() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppCrueCryptedPrefs.getInstance().init(app);
        // Unlike the FCM tests, appId and token are filled in, which this test treats as TwinPush
        // on.
        AppInfoDataModel.getInstance().setAppInfo(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"twinpushService\":{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}}}", AppInfoResponse.class));

        Bundle pushed = new Bundle();   // an HMS message: display part under "notification.", the rest data
        pushed.putString("notification.title", "20% off at the campus shop");
        // tp_id identifies the push; the notification id is derived from it.
        pushed.putString("tp_id", "tp-3");
        pushed.putString("title", "20% off at the campus shop");
        pushed.putString("message", "Show your card at the till.");
        pushed.putString("target", "promotion");
        pushed.putString("target_id", "1");
        List<ResolveInfo> receivers = app.getPackageManager().queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // The wrapper must be the first service found for the HMS messaging action.
        assertEquals(TpHmsMessageServiceWrapper.class.getName(), receivers.get(0).serviceInfo.name);
        Robolectric.setupService(TpHmsMessageServiceWrapper.class).onMessageReceived(new RemoteMessage(pushed));

        // The id is "tp-3".hashCode(), so changing tp_id changes where the notification is found.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("tp-3".hashCode());
        assertEquals("20% off at the campus shop", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        // The action string is compared exactly as the app sets it.
        assertEquals("con.ralsania.twinpush.sdk.PUSH_NOTIFICATION_OPENED", open.getAction());
        PushNotification carried = (PushNotification) open.getSerializableExtra("notification");
        // The target arrives among the push's custom properties, not as a field of
        // PushNotification.
        assertEquals("promotion", carried.getCustomProperties().get("target"));
    }
}
