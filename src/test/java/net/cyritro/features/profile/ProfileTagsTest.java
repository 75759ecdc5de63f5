/*
 * Logs in with an app_info override that turns on the tag sync button and adds TwinPush
 * credentials. It then goes from Home to the profile and on to settings through the settings menu
 * item, taps the sync row, confirms the alert it raises and waits for the row to be disabled.
 */
package net.cyritro.features.profile;


import android.view.View;

import androidx.fragment.app.DialogFragment;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** From the profile's settings, the tag sync: the backend reloads the user's tags and TwinPush takes them as the device's properties. */
@RunWith(AppSandboxRunner.class)
public class ProfileTagsTest {

    @Test
    public void reloadsTheProfileTags() throws Exception {
        // a university with the tag sync button and TwinPush
        com.google.gson.JsonObject services = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream("/data/app_info.json")))
                .getAsJsonObject().getAsJsonObject("appInfo").getAsJsonObject("thirdPartyServices");
        // Gson's add replaces any twinpushService already in the bundled data, so these
        // credentials are the ones the app sees.
        services.add("twinpushService", com.google.gson.JsonParser.parseString("{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}"));
        // The override holds only these two keys, with the services object written out as JSON
        // text. It is set before login so the app begun there reads it.
        System.setProperty("standin.appInfo", "{\"updateTagsButton\":true,\"thirdPartyServices\":" + services + "}");
        HomeActivity home = StartFlow.login();
        StartFlow.await(() -> home.findViewById(R.id.lyProfileButton) != null);
        home.findViewById(R.id.lyProfileButton).performClick();
        ProfileActivity profile = (ProfileActivity) StartFlow.follow(home, ProfileActivity.class);
        Shadows.shadowOf(profile).clickMenuItem(R.id.menu_settings);
        SettingsActivity settings = (SettingsActivity) StartFlow.follow(profile, SettingsActivity.class);
        View sync = settings.findViewById(R.id.rlSyncProfile);
        sync.performClick();
        // Both checks are needed, because requireView on the tap below throws while the dialog's
        // view is still null.
        StartFlow.await(() -> settings.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) instanceof DialogFragment
                && ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView() != null);
        StartFlow.tap(((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(R.id.btnOk));
        // the sync done, its row is disabled
        StartFlow.await(() -> !sync.isEnabled());
    }
}
