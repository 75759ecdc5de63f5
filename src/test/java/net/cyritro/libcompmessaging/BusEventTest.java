package net.cyritro.libcompmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import net.cyritro.AppSandboxRunner;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;

/** Logged in on Home, a navigation event posted by a package on Configuration's list opens its screen; one from any other package opens nothing. */
@RunWith(AppSandboxRunner.class)
public class BusEventTest {

    @Test
    public void onlyListedPackagesOpenScreens() throws Exception {
        HomeActivity home = StartFlow.login();
        Application app = home.getApplication();
        StartFlow.settle();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        post("open_profile_screen", "com.example.other.MainActivity");
        StartFlow.settle();
        assertNull(shadowOf(app).getNextStartedActivity());

        post("open_profile_screen", "es.uc3m.tui.CardActivity");
        StartFlow.settle();
        assertEquals(ProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** What another package's code does with the bus: an event naming its sender. */
    private static void post(String action, String sender) {
        AppCrueBusNavigationEvent event = new AppCrueBusNavigationEvent(action);
        event.setPackageSender(sender);
        AppCrueBus.INSTANCE.postBaseEvent(event);
    }
}
