package net.cyritro.utils.pushes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import net.cyritro.AppSandboxRunner;

import net.cyritro.StartFlow;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.start.StartActivity;
import net.cyritro.utils.tesa.TesaMessagingService;

/** Logged in, a tapped push opens StartActivity, then Splash, then the screen its target names (directly, or through the bus event Home posts); a general push shows its text on StartActivity itself. */
@RunWith(AppSandboxRunner.class)
public class PushTapTest {

    @Test
    public void tappedPushOpensItsTargetThroughSplash() throws Exception {
        Application app = StartFlow.login().getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        EventsDetailActivity event = (EventsDetailActivity) tap(app, push(app, "1", "event", "201"), EventsDetailActivity.class);
        assertEquals("201", event.getIntent().getStringExtra("EVENT_ID_KEY"));
        tap(app, push(app, "2", "profile", null), ProfileActivity.class);
        // a general push shows its text over the start screen, closed by its button
        StartActivity general = (StartActivity) tap(app, push(app, "3", "general", null), StartActivity.class);
        android.view.View close = ContentScreens.onScreen(general, general.findViewById(net.cyritro.ucomillas.R.id.btnFinish));
        assertEquals(app.getString(net.cyritro.libuniversiacore.R.string.BTN_CLOSE), ContentScreens.primaryButtonWord(close));
        StartFlow.tap(close);
        assertTrue(general.isFinishing());
    }

    /** FCM hands the app's FCM service the message; the notification it shows is returned. */
    private static Notification push(Application app, String messageId, String target, String targetId) {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("google.message_id", "0:17660000000000" + messageId);
        extras.putString("gcm.notification.title", "Campus news");
        extras.putString("message_id", messageId);
        extras.putString("target", target);
        if (targetId != null) extras.putString("target_id", targetId);
        extras.putString("title", "Campus news");
        extras.putString("alert", "Open it");
        Robolectric.setupService(TesaMessagingService.class).onMessageReceived(new RemoteMessage(extras));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    /** The user taps it: the system sends its PendingIntent, and the app's screens follow one another. */
    private static Activity tap(Application app, Notification notification, Class<? extends Activity> target) throws Exception {
        notification.contentIntent.send();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        return StartFlow.follow(Robolectric.buildActivity(StartActivity.class, start).setup().get(), target);
    }
}
