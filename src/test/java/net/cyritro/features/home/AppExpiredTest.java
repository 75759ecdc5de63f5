package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.features.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's version expired on the backend while it runs: Home's next home_info call gets 409, and the app restarts. */
@RunWith(AppSandboxRunner.class)
public class AppExpiredTest {

    @Test
    public void a409FromHomeRestartsTheApp() throws Exception {
        HomeActivity home = StartFlow.login();
        System.setProperty("standin.minAppVersion", "99.0"); // the backend no longer serves this version
        Intent launch = SettingsScreens.restart(home, () -> {
            home.recreate(); // a configuration change: Home starts again and asks home_info
            StartFlow.settle();
        });
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
    }
}
