package net.cyritro.features.twinpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** With TwinPush on, the notifications inbox lists the user's TwinPush inbox, newest first, and opens one in its detail. */
@RunWith(AppSandboxRunner.class)
public class TwinPushInboxTest {

    @Test
    public void listsTheTwinPushInboxAndOpensOne() throws Exception {
        // the university's third-party services, with its TwinPush app
        com.google.gson.JsonObject services = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream("/data/app_info.json")))
                .getAsJsonObject().getAsJsonObject("appInfo").getAsJsonObject("thirdPartyServices");
        services.add("twinpushService", com.google.gson.JsonParser.parseString("{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}"));
        System.setProperty("standin.appInfo", "{\"thirdPartyServices\":" + services + "}");
        NotificationsActivity inbox = ContentScreens.open("notifications", "notifications", NotificationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rvNotificationList);
        // the inbox's entries in place of the loading row
        ContentScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getAdapter().getItemViewType(0) == 0);
        // the entries for every device and the one for the user's alias (the username the app registers), on screen
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                titles.add(((TextView) ContentScreens.onScreen(inbox, ContentScreens.row(list, i)).findViewById(R.id.notificationsTitle)).getText().toString());
            }
        }
        assertEquals(java.util.List.of("20% off at the campus shop", "Your marks are out", "Library hours"), titles);
        ContentScreens.tapRow(list, 0);
        UserInboxDetailActivity detail = (UserInboxDetailActivity) StartFlow.follow(inbox, UserInboxDetailActivity.class);
        assertEquals("20% off at the campus shop", ((TextView) detail.findViewById(R.id.tvNotificationTitle)).getText().toString());
        // its more-info link sits in the link's row, hidden with it as this notification has no web link
        assertFalse(detail.findViewById(R.id.tvUserNotificationUrl).isShown());
        // the notification with a web link shows its more-info row
        ContentScreens.tapRow(list, 2);
        UserInboxDetailActivity linked = (UserInboxDetailActivity) StartFlow.follow(inbox, UserInboxDetailActivity.class);
        assertEquals(linked.getString(net.cyritro.libuniversiacore.R.string.BUTTON_MORE_INFO), ((TextView) ContentScreens.onScreen(linked, linked.findViewById(R.id.tvUserNotificationUrl))).getText().toString());
    }
}
