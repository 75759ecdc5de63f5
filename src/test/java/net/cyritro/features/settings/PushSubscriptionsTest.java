/*
 * Logs in with a push service configured, opens the subscriptions screen from Settings, and checks
 * that its heading shows while the single switch above the list stays hidden. It then waits for
 * the category rows, switches on the second one, titled "Eventos", and asks the server whether the
 * events category is now accepted.
 */
package net.cyritro.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.view.UserSubscriptionsActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static net.cyritro.features.settings.SettingsScreens.*;

/** With the university's TwinPush on, the user subscribes to a push category from the settings, from the app's start. */
@RunWith(AppSandboxRunner.class)
public class PushSubscriptionsTest {

    /**
     * Scans the userSubscription array of the server's answer for the category whose key matches
     * and returns its acceptation flag; a key that is not listed fails the test with an
     * AssertionError.
     */
    private static boolean accepted(String key) {
        for (JsonElement c : ContentScreens.ask("/api/v7/user_subscriptions", "{}").getAsJsonArray("userSubscription")) {
            if (c.getAsJsonObject().get("key").getAsString().equals(key)) return c.getAsJsonObject().get("acceptation").getAsBoolean();
        }
        throw new AssertionError("no category " + key);
    }

    @Test
    public void subscribesToAPushCategory() throws Exception {
        // Set before openFromSettings, which starts the app from login.
        System.setProperty("standin.appInfo", "{\"thirdPartyServices\":{\"twinpushService\":{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}}}");
        UserSubscriptionsActivity subscriptions = openFromSettings(R.id.rlEditPerfilSubscribe, UserSubscriptionsActivity.class);
        // the list's heading shows, and no bare switch above it (the university's own, which the screen never joins)
        assertEquals(subscriptions.getString(net.cyritro.libuniversiacore.R.string.LIST_SUBSCRIPTIONS_SUBTITLE), ContentScreens.words(ContentScreens.onScreen(subscriptions, subscriptions.findViewById(R.id.txtTitleSubscribe))));
        assertFalse(subscriptions.findViewById(R.id.switchCategorySubscribe).isShown());
        RecyclerView list = subscriptions.findViewById(R.id.rvCategoriesItems);
        // The rows arrive after the screen opens, so each poll lays the list out again until a
        // holder exists at position 1.
        StartFlow.await(() -> { ContentScreens.layout(list); return list.findViewHolderForAdapterPosition(1) != null; });
        View events = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Eventos", ((TextView) events.findViewById(R.id.txtSwitchCategorySubscribe)).getText().toString());
        CompoundButton toggle = events.findViewById(R.id.switchCategorySubscribe);
        StartFlow.tap(toggle);
        // Waiting for the switch to read checked gives the tap's work time to finish before the
        // server is asked.
        StartFlow.await(() -> toggle.isChecked());
        assertTrue(accepted("events"));
    }
}
