package net.cyritro.features.login;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.publicinfo.activities.PublicInfoActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

/** The login's fingerprint: the finger button enrols the checked credentials, and after a logout the login opens with the finger alone. */
@RunWith(AppSandboxRunner.class)
public class FingerprintUnlockTest {

    @Test
    public void anEnrolledFingerprintUnlocksTheLogin() throws Exception {
        // the university offers the fingerprint login (app_info's remoteConfig)
        System.setProperty("standin.appInfo", "{\"remoteConfig\":{\"hasLocalAuthentication\":true,\"externalLogin\":false,\"urlLoginExterno\":\"\"}}");
        StartFlow.prepare();
        Application app = RuntimeEnvironment.getApplication();
        // the device: a secure lock screen, an enrolled finger, and the manifest's fingerprint permission granted at install
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = enrolledSensor(app);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        LoginActivity login = StartFlow.openLogin();
        ((TextView) login.findViewById(R.id.txtInputEdtUser)).setText("student@example.com");
        ((TextView) login.findViewById(R.id.txtInputEdPass)).setText("secret1");
        StartFlow.tap(login.findViewById(R.id.btnLoginFinger));
        touch(sensor::authenticationSucceeds); // the checked password is kept, encrypted by the finger's key
        HomeActivity home = (HomeActivity) StartFlow.follow(login, HomeActivity.class);
        StartFlow.tap(home.findViewById(R.id.btnCloseSession));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartFlow.tap(((AppCrueAlert) home.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(R.id.btnOk));
        Activity publicInfo = StartFlow.follow(home, PublicInfoActivity.class);
        ShadowFingerprintManager.reset(); // the enrolment's read is over
        enrolledSensor(app);
        StartFlow.tap(publicInfo.findViewById(R.id.accessBtn));
        Activity again = StartFlow.follow(publicInfo, LoginActivity.class);
        touch(sensor::authenticationFails); // a finger it does not know: the failed line says so
        Assert.assertEquals(again.getString(net.cyritro.libuniversiacore.R.string.FINGERPRINT_NOT_RECOGNIZED), ContentScreens.words(ContentScreens.onScreen(again, again.findViewById(R.id.tvFingerErr))));
        touch(sensor::authenticationSucceeds); // the login asks for the finger alone
        StartFlow.follow(again, HomeActivity.class);
    }

    private static ShadowFingerprintManager enrolledSensor(Application app) {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    private static void touch(Runnable read) {
        StartFlow.await(() -> {
            try {
                read.run();
                return true;
            } catch (IllegalStateException notAsked) {
                return false;
            }
        });
    }
}
