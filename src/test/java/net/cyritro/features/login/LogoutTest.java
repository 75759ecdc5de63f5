package net.cyritro.features.login;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import java.time.Duration;

/** From Home: the side menu's close-session button, its alert, the backend logout, back to public info. */
@RunWith(AppSandboxRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheSideMenuGoesBackToPublicInfo() throws Exception {
        HomeActivity home = StartFlow.login();
        StartFlow.tap(home.findViewById(R.id.btnCloseSession));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the reveal animation, then the alert
        AppCrueAlert alert = (AppCrueAlert) home.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        StartFlow.tap(alert.requireView().findViewById(R.id.btnOk));
        StartFlow.follow(home, PublicInfoActivity.class);
        assertTrue(android.text.TextUtils.isEmpty(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
    }
}
