/*
 * Builds a Device record for the running phone. It fills in the secure android_id, OS release,
 * manufacturer, model and SDK level, a root guess and whether an NFC adapter exists. It also adds
 * a fixed version string and the installed package's versionName. The root guess only checks
 * whether an su file exists in a set list of system directories.
 */
package es.seldatro.android.tui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcManager;
import android.os.Build;
import android.provider.Settings;

import es.seldatro.android.tui.network.objects.Device;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class DeviceFactory {
    public static Device crearDevice(Context context) {
        Device device = new Device();
        device.setDeviceid(doGetDeviceId(context));
        device.setOsid(Build.VERSION.RELEASE);
        device.setOsversion("Android");
        device.setTrademark(Build.MANUFACTURER);
        device.setModel(Build.MODEL);
        device.setCompilever(Integer.toString(Build.VERSION.SDK_INT));
        device.setRoot(isRooted());
        device.setNfc(hasNFC(context));
        // The udid gets the same android_id value as deviceid.
        device.setUdid(doGetDeviceId(context));
        device.setData(new HashMap<>());
        // This value is a fixed literal, whereas the next field is read from the package manager
        // at run time.
        device.setAppVersion("2.25.2");
        device.setCyritroVersion(doGetMainAppVersion(context));
        return device;
    }

    @SuppressLint("HardwareIds")
    private static String doGetDeviceId(Context context) {
        // "android_id" is the key behind Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    private static String doGetMainAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package cannot be found, the version is an empty string instead of an
            // exception.
            return "";
        }
    }

    /**
     * Checks each listed directory in order and stops at the first one that contains the name. It
     * only tests whether the file exists, not whether it can be run.
     */
    private static boolean findBinary(String binaryName) {
        boolean found = false;
        for (String where : new String[]{"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"}) {
            if (new File(where + binaryName).exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    private static boolean hasNFC(Context context) {
        // A missing NFC system service throws NullPointerException here. A service with no default
        // adapter means the device has no NFC.
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        Objects.requireNonNull(nfcManager);
        return nfcManager.getDefaultAdapter() != null;
    }

    private static boolean isRooted() {
        return findBinary("su");
    }
}
