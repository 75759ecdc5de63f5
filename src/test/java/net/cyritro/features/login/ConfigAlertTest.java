package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import net.cyritro.StartFlow;
import net.cyritro.features.splash.activities.SplashActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** app_info's alert at the start: an ERROR alert (a version the backend no longer serves) blocks the app, which closes on accept. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAlertTest {

    @Test
    public void anErrorAlertClosesTheApp() throws Exception {
        System.setProperty("standin.minAppVersion", "99.0");
        StartFlow.prepare();
        SplashActivity splash = (SplashActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class).setup().get(), SplashActivity.class);
        StartFlow.await(() -> splash.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) != null);
        AppCrueAlert alert = (AppCrueAlert) splash.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        assertEquals("This version of the app is no longer supported. Please update it.",
                ((TextView) alert.requireView().findViewById(R.id.txtDesc)).getText().toString());
        StartFlow.tap(alert.requireView().findViewById(R.id.btnOk));
        StartFlow.settle();
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity()); // neither onboarding nor public info
    }
}
