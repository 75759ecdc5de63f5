package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.cyritro.StartFlow;
import net.cyritro.features.onboarding.activities.mvvm.view.OnBoardingActivity;
import net.cyritro.features.splash.activities.SplashActivity;
import net.cyritro.features.start.StartActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * app_info's alert at the start, each kind in a launch of its own: an ERROR alert (a version the backend no longer
 * serves) blocks the app, which closes on accept; a WARNING (a newer version out) offers only the store's page and
 * leaves the start there; an INFO (the university's notice) lets the start go on once accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigAlertTest {

    @Test
    public void eachAlertKindAtTheStart() throws Exception {
        StartFlow.prepare();
        System.setProperty("standin.minAppVersion", "99.0");
        SplashActivity splash = launch();
        StartFlow.tap(alert(splash, "This version of the app is no longer supported. Please update it.").findViewById(R.id.btnOk));
        StartFlow.settle();
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity()); // neither onboarding nor public info

        System.clearProperty("standin.minAppVersion");
        System.setProperty("standin.latestAppVersion", "99.0");
        splash = launch();
        View warning = alert(splash, "A new version of the app is available.");
        assertEquals(View.GONE, warning.findViewById(R.id.btnOk).getVisibility());
        StartFlow.tap(warning.findViewById(R.id.btnCustom));
        StartFlow.settle();
        Intent store = Shadows.shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals("https://store.example/apps/ucomillas", store.getDataString());
        assertNull(Shadows.shadowOf(splash.getApplication()).getNextStartedActivity()); // the start goes no further
        assertFalse(splash.isFinishing());

        System.clearProperty("standin.latestAppVersion");
        System.setProperty("standin.notice", "La secretaría cierra el 24 de diciembre.");
        splash = launch();
        StartFlow.tap(alert(splash, "La secretaría cierra el 24 de diciembre.").findViewById(R.id.btnOk));
        assertTrue(StartFlow.follow(splash, OnBoardingActivity.class) instanceof OnBoardingActivity);
        System.clearProperty("standin.notice");
    }

    /** The app launched from its launcher icon, up to the splash screen. */
    private static SplashActivity launch() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        return (SplashActivity) StartFlow.follow(start, SplashActivity.class);
    }

    /** The splash screen's alert, once shown, with its text checked. */
    private static View alert(SplashActivity splash, String text) {
        StartFlow.await(() -> splash.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) != null);
        View alert = ((AppCrueAlert) splash.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView();
        assertEquals(text, ((TextView) alert.findViewById(R.id.txtDesc)).getText().toString());
        return alert;
    }
}
