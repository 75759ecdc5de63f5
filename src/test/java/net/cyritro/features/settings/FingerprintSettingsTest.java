/*
 * Checks fingerprint access in two ways. The first test makes the shadowed device able to read a
 * finger and reaches the fingerprint screen from a Home restarted in dark mode. It switches access
 * on, types the password in the first dialog and accepts it, then lets the sensor report a match
 * once the second dialog listens. It passes when AppCrueCryptedPrefs records an enrolled finger
 * and the switch's label reads "Activado". The second test drives FingerPrintReadListener alone,
 * stopping and restarting it as a paused screen would, and checks that a later match still reaches
 * its callback.
 */
package net.cyritro.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.settings.activities.fingerprint.EditFingerprintActivity;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager;
import net.cyritro.utils.fingerprint.encryption.FingerPrintReadListener;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Settings' fingerprint access switched on, at night: the account's password asked and checked by the server, then the finger enrols it. */
@RunWith(AppSandboxRunner.class)
public class FingerprintSettingsTest {

    @Test
    public void switchedOnItAsksThePasswordThenTheFinger() throws Exception {
        // The app configuration is set before any screen starts, with local authentication on and
        // external login off.
        System.setProperty("standin.appInfo", "{\"remoteConfig\":{\"hasLocalAuthentication\":true,\"externalLogin\":false,\"urlLoginExterno\":\"\"}}");
        Application app = RuntimeEnvironment.getApplication();
        // A secure lock screen, detected hardware, one enrolled finger and the granted permission
        // together make the device look able to read a finger.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // The Home comes from darkHome, so the fingerprint screen and both of its dialogs are
        // checked in dark mode.
        EditFingerprintActivity fingerprint = SettingsScreens.openFromSettings(SettingsScreens.darkHome(), R.id.rlEditPerfilFingerprint, EditFingerprintActivity.class);
        fingerprint.findViewById(R.id.switchFingerprint).performClick();
        View password = SettingsScreens.dialog(fingerprint, "PwdFingerprintDialog");
        TextView field = password.findViewById(R.id.txtInputEdPass);
        assertEquals(app.getString(net.cyritro.libuniversiacore.R.string.PLACEHOLDER_PASSWORD), String.valueOf(field.getHint()));
        field.setText("secret1");
        assertEquals(app.getString(net.cyritro.libuniversiacore.R.string.BTN_ACCEPT), ContentScreens.primaryButtonWord(password.findViewById(R.id.btnPasswordAccept)));
        StartFlow.tap(password.findViewById(R.id.btnPasswordAccept));
        TextView finger = SettingsScreens.dialog(fingerprint, "ValidateFingerprintAuthenticationFragment").findViewById(R.id.tvFingerInfo);
        ContentScreens.readsOn(finger.getCurrentTextColor(), finger); // "Pon el dedo…" on the step's white page
        // The shadow's authenticationSucceeds throws IllegalStateException while no authentication
        // is pending, so the loop keeps trying until the dialog has started listening, and only
        // then reports the match.
        StartFlow.await(() -> {
            try {
                sensor.authenticationSucceeds();
                return true;
            } catch (IllegalStateException notAsked) {
                return false;
            }
        });
        // The enrolled flag is polled rather than read once, as storing it need not finish inside
        // the call above.
        StartFlow.await(() -> AppCrueCryptedPrefs.getInstance().getFingerprintEnrolled());
        assertEquals("Activado", ((TextView) fingerprint.findViewById(R.id.txtSwitchFingerprint)).getText().toString());
    }

    @Test
    public void theFingerIsReadAgainWhenTheScreenComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintManager fingerprints = app.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // A one-element array lets the anonymous callback set a result that the test can read
        // afterwards.
        boolean[] read = {false};
        FingerPrintReadListener finger = new FingerPrintReadListener(app);
        finger.setAuthenticationCallback(new FingerPrintEncryptionManager.AuthenticationResultListener() {
            @Override
            public void onSucceded(FingerprintManager.AuthenticationResult result) {
                read[0] = true;
            }

            @Override
            public void onError(int errcode, String... err) {
            }

            @Override
            public void onFailed(int helpcode, String helpstr) {
            }
        });
        // The cipher is never initialised; it only has to exist to be wrapped and handed to
        // startAuth.
        FingerprintManager.CryptoObject crypto = new FingerprintManager.CryptoObject(javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding"));
        finger.startAuth(fingerprints, crypto);
        finger.stopAuth(); // the screen pauses
        finger.startAuth(fingerprints, crypto); // and comes back
        // The match goes to the callback of the last pending authentication, so read[0] turns true
        // only if the second startAuth registered the listener again.
        sensor.authenticationSucceeds();
        assertTrue(read[0]);
    }
}
