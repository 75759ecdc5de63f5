package net.cyritro.features.twinpush;

import static org.junit.Assert.assertEquals;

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
        ContentScreens.tapRow(list, 0);
        UserInboxDetailActivity detail = (UserInboxDetailActivity) StartFlow.follow(inbox, UserInboxDetailActivity.class);
        assertEquals("20% off at the campus shop", ((TextView) detail.findViewById(R.id.tvNotificationTitle)).getText().toString());
    }
}
