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
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The SPEC access reader from Home: a user the university gave no reader key starts reading and is told so. */
@RunWith(AppSandboxRunner.class)
public class SpecTest {

    @Test
    public void aUserWithoutAReaderKeyIsToldSo() throws Exception {
        SpecActivity spec = ContentScreens.open("spec", 30, "spec", "SPEC", SpecActivity.class);
        shadowOf(spec.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(spec.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(spec.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(spec.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        View start = ContentScreens.onScreen(spec, spec.findViewById(R.id.btnStartScan));
        assertEquals(spec.getString(net.cyritro.libuniversiacore.R.string.SPEC_BUTTON_STARTREADING), ContentScreens.primaryButtonWord(start));
        StartFlow.tap(start);
        assertEquals(spec.getString(net.cyritro.libuniversiacore.R.string.SPEC_MESSAGE_USER_FOUND), ((TextView) ContentScreens.onScreen(spec, spec.findViewById(R.id.tvAuthUserField))).getText().toString());
        assertEquals(View.GONE, start.getVisibility());
    }
}
