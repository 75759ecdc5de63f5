/*
 * Follows pushes through the app's FCM service when the app info holds an empty TwinPush appId and
 * token. Each push is a Bundle wrapped in a RemoteMessage and handed straight to
 * TesaMessagingService.onMessageReceived. The posted notification is then looked up on the shadow
 * NotificationManager by id. Its PendingIntent's saved intent is read to see which screen it opens
 * and which FirebaseNotification it carries. The first test also builds StartActivity from that
 * intent to check that it passes the push on to SplashActivity. Every test must grant the
 * permission, initialise the encrypted prefs and set the app info before any push arrives.
 */
package net.cyritro.utils.pushes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import net.cyritro.features.splash.activities.SplashActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.tesa.TesaMessagingService;

/** A push of the app's own (TwinPush off) reaches the FCM service and shows a notification that opens the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebasePushTest {

    @Test
    public void newsPushShowsNotificationOpeningStart() {
        Application app = RuntimeEnvironment.getApplication();
        // POST_NOTIFICATIONS is a runtime permission on newer SDKs, so it is granted before the
        // service posts anything.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppCrueCryptedPrefs.getInstance().init(app);
        // Empty appId and token are what this test treats as TwinPush being off.
        AppInfoDataModel.getInstance().setAppInfo(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"twinpushService\":{\"appId\":\"\",\"token\":\"\"}}}", AppInfoResponse.class));

        // The gcm.notification keys form FCM's display part; target, target_id, message_id, title
        // and alert are the data the app reads.
        Bundle extras = new Bundle();   // the extras FCM hands the service
        extras.putString("from", "1234567890");
        extras.putString("google.message_id", "0:1766000000000000%abc");
        extras.putString("gcm.notification.title", "New article");
        extras.putString("gcm.notification.body", "The library opens on Sunday");
        extras.putString("message_id", "7");
        extras.putString("target", "news");
        extras.putString("target_id", "42");
        extras.putString("title", "New article");
        extras.putString("alert", "The library opens on Sunday");
        // This lists the services in the app's own package that declare the FCM messaging action.
        List<ResolveInfo> receivers = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        receivers.removeIf(r -> r.priority < 0);   // FCM's own default service waits at -500 behind the app's one
        // After FCM's default service is dropped, exactly one service must remain, and it must be
        // the app's own.
        assertEquals(1, receivers.size());
        assertEquals(TesaMessagingService.class.getName(), receivers.get(0).serviceInfo.name);
        Robolectric.setupService(TesaMessagingService.class).onMessageReceived(new RemoteMessage(extras));

        // The notification is looked up under id 42, the push's target_id, and its channel id is
        // the same "42".
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals("42", shown.getChannelId());
        assertEquals("New article", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent exposes the intent inside the PendingIntent without sending it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        FirebaseNotification carried = open.getParcelableExtra("firebase_notification");
        assertEquals("news", carried.getTargetType());
        assertEquals("42", carried.getTargetId());

        Robolectric.buildActivity(StartActivity.class, open).setup();   // the tap: the start screen hands the push to the splash
        // StartActivity's setup started the next screen; getNextStartedActivity returns that
        // intent.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash intent must carry the same FirebaseNotification, so its target survives the
        // hand-over.
        assertEquals("news", splash.<FirebaseNotification>getParcelableExtra("firebase_notification").getTargetType());
    }

    /**
     * Two news pushes with target ids 42 and 43 are posted under those two ids, so the second does
     * not replace the first, and each carries its own target id.
     */
    @Test
    public void twoPushesOfOneTargetEachOpenTheirOwnItem() {
        Application app = appWithoutTwinPush();
        receive(app, "8", "news", "42");
        receive(app, "9", "news", "43");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (String item : new String[] {"42", "43"}) {
            Intent open = shadowOf(shadowOf(notifications).getNotification(Integer.parseInt(item)).contentIntent).getSavedIntent();
            assertEquals(item, open.<FirebaseNotification>getParcelableExtra("firebase_notification").getTargetId());
        }
    }

    @Test
    public void aPushWithoutTargetIsPostedOnAChannelTheSystemKnows() {
        Application app = appWithoutTwinPush();
        // With no target and no target_id, the notification is found under the message id, 10.
        receive(app, "10", null, null);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10);
        // getNotificationChannel returns null for a channel that was never created, so the posting
        // must have registered the channel it used.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
    }

    /**
     * The setup every test needs before a push: the permission, the prefs and the TwinPush-off app
     * info.
     */
    private static Application appWithoutTwinPush() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppCrueCryptedPrefs.getInstance().init(app);
        AppInfoDataModel.getInstance().setAppInfo(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"twinpushService\":{\"appId\":\"\",\"token\":\"\"}}}", AppInfoResponse.class));
        return app;
    }

    /** FCM hands the app's FCM service a push of the app's own. */
    private static void receive(Application app, String messageId, String target, String targetId) {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        // Appending messageId gives each push its own FCM message id.
        extras.putString("google.message_id", "0:17660000000000" + messageId);
        extras.putString("message_id", messageId);
        // Null keys are left out rather than stored as null, so the push carries no target at all.
        if (target != null) extras.putString("target", target);
        if (targetId != null) extras.putString("target_id", targetId);
        extras.putString("title", "Campus news");
        extras.putString("alert", "Open it");
        // This payload has no gcm.notification keys, so the title and text come only from the data
        // part.
        Robolectric.setupService(TesaMessagingService.class).onMessageReceived(new RemoteMessage(extras));
    }
}
