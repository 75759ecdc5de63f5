/*
 * Drives the SPEC access reader through Robolectric in two tests. The first opens the screen with
 * location granted but Bluetooth refused, answers the screen's permission request with the
 * permissions the app really holds, and checks the refusal toast and the still-visible start
 * button; it then grants Bluetooth and taps again to reach the user-found message with the button
 * gone. The second configures the reader directly, starts a scan, switches the adapter off and
 * stops the scan; it asserts nothing, so it fails only if one of those calls throws.
 */
package net.cyritro.features.spec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.spec.mvvm.views.activities.SpecActivity;
import net.cyritro.spec.AppCrueSpec;
import net.cyritro.spec.AppCrueSpecConfigIfz;
import net.cyritro.spec.AppCrueSpecIfz;
import net.cyritro.spec.AppCrueSpecUserData;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The SPEC access reader from Home: a user the university gave no reader key starts reading and is told so. */
@RunWith(AppSandboxRunner.class)
public class SpecTest {

    @Test
    public void aUserWithoutAReaderKeyIsToldSo() throws Exception {
        SpecActivity spec = ContentScreens.open("spec", 30, "spec", "SPEC", SpecActivity.class);
        // Only the location pair is granted here; the Bluetooth scan, connect and advertise
        // permissions stay refused until later in the test.
        shadowOf(spec.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The device reports Bluetooth and Bluetooth LE and its adapter is on, so the refused
        // permissions are the only thing that can keep the reading back.
        shadowOf(spec.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(spec.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(spec.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        View start = ContentScreens.onScreen(spec, spec.findViewById(R.id.btnStartScan));
        assertEquals(spec.getString(net.cyritro.libuniversiacore.R.string.SPEC_BUTTON_STARTREADING), ContentScreens.primaryButtonWord(start));
        // the user lets the app have the location but not Bluetooth: no reading starts, and the screen says so
        StartFlow.tap(start);
        // Robolectric shows no dialog, so the test answers the screen's last permission request
        // itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(spec).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            // Each answer is the app's real state, granted for the location pair and denied for
            // the Bluetooth ones, which gives the mixed answer the toast below reacts to.
            answers[i] = spec.checkSelfPermission(asked.requestedPermissions[i]);
        }
        spec.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        assertEquals("Not granted ", ShadowToast.getTextOfLatestToast());
        // The start button staying visible is how the test sees that no reading began.
        assertEquals(View.VISIBLE, start.getVisibility());
        // With these granted, the second tap's permission check passes without another request.
        shadowOf(spec.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        Thread.sleep(1100); // the next tap, a moment later (the button counts one tap a second)
        StartFlow.tap(start);
        assertEquals(spec.getString(net.cyritro.libuniversiacore.R.string.SPEC_MESSAGE_USER_FOUND), ((TextView) ContentScreens.onScreen(spec, spec.findViewById(R.id.tvAuthUserField))).getText().toString());
        // GONE here, against VISIBLE after the refused try, shows that the reading started.
        assertEquals(View.GONE, start.getVisibility());
    }

    @Test
    public void aReaderScanStopsOnceBluetoothIsTurnedOff() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        BluetoothManager bluetooth = app.getSystemService(BluetoothManager.class);
        shadowOf(bluetooth.getAdapter()).setEnabled(true);
        AppCrueSpecIfz reader = AppCrueSpec.Companion.getInstance(app).getSpecInterface();
        reader.configure(new AppCrueSpecConfigIfz() { // as the SPEC screen sets it up for a user with a reader key
            @Override
            public BluetoothManager getBluetoothManager() {
                return bluetooth;
            }

            @Override
            public AppCrueSpecUserData getUserData() {
                AppCrueSpecUserData userData = new AppCrueSpecUserData();
                userData.setCode("000000000000000T");
                return userData;
            }
        });
        // Both callbacks are left empty because this test only checks that the calls return.
        reader.getOperationResult(new AppCrueSpecIfz.InitCallback() { // the screen's toasts
            @Override
            public void onFailed(String err) {
            }

            @Override
            public void onReady() {
            }
        });
        reader.startScan();
        // The adapter goes off while the scan runs, so stopScan must cope with Bluetooth already
        // gone.
        shadowOf(bluetooth.getAdapter()).setEnabled(false);
        reader.stopScan(); // the screen stops: it returns, the reader let go
    }
}
