/*
 * Checks and requests Android runtime permissions for Bluetooth LE scanning, connecting,
 * advertising and location. The Bluetooth-specific wrappers first compare the running SDK with
 * their minimum constant and throw IllegalStateException below it. They then delegate to the
 * generic isPermissionGranted or requestPermission, which check their arguments and call the
 * platform's checkSelfPermission or requestPermissions. The location wrappers have no SDK gate.
 * Results of a request arrive later through the activity's permission result callback, matched by
 * the requestCode passed here.
 */
package com.valmerel.io.btle.driver.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valmerel.iclc.utils.lang.ArgUtils;

public final class BtleAndroidPermissionUtils {

    /**
     * The BLUETOOTH_ADVERTISE, BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions exist only from
     * API level S, and the wrappers that read these constants refuse to run on older releases.
     */
    public static final int BT_ADVERTISE_PERMISSION_MIN_SDK_VERSION = Build.VERSION_CODES.S;
    public static final int BT_CONNECT_PERMISSION_MIN_SDK_VERSION = Build.VERSION_CODES.S;

    public static final int BT_SCAN_PERMISSION_MIN_SDK_VERSION = Build.VERSION_CODES.S;
    /**
     * Runtime permission checks and requests through Context and Activity exist from API level M
     * onward.
     */
    public static final int RUNTIME_PERMISSION_MGMT_MIN_SDK_VERSION = Build.VERSION_CODES.M;

    private BtleAndroidPermissionUtils() {}

    private static void doAssertPermissionMgmtSupported() throws IllegalStateException {
    }

    /**
     * Throws instead of returning false below SDK S, so callers must gate on the SDK version
     * before asking.
     */
    public static boolean isBtAdvertisePermissionGranted(Context context) throws IllegalArgumentException,
                                                                                 IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_ADVERTISE_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_ADVERTISE permission not supported in SDK <" +
                    BT_ADVERTISE_PERMISSION_MIN_SDK_VERSION);
        }
        return isPermissionGranted(context, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    public static boolean isBtConnectPermissionGranted(Context context) throws IllegalArgumentException,
            IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_CONNECT_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_SCAN permission not supported in SDK <" +
                    BT_CONNECT_PERMISSION_MIN_SDK_VERSION);
        }
        return isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean isBtScanPermissionGranted(Context context) throws IllegalArgumentException,
                                                                            IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_SCAN_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_SCAN permission not supported in SDK <" +
                                             BT_SCAN_PERMISSION_MIN_SDK_VERSION);
        }
        return isPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN);
    }

    /**
     * Reports whether the app's manifest declares BLUETOOTH_SCAN with the neverForLocation usage
     * flag, read from the package's requested-permission flags rather than from whether the
     * permission is granted.
     */
    public static boolean isBtScanPermissionWithNeverForLocationFlag(Context context) throws IllegalArgumentException,
                                                                                              IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_SCAN_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_SCAN permission not supported in SDK <" +
                                             BT_SCAN_PERMISSION_MIN_SDK_VERSION);
        }
        ArgUtils.assertNotNull(context);

        PackageInfo packageInfo;
        try {
            // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags as parallel
            // arrays, so index i of one matches index i of the other.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                                                                     PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Unable to retrieve PackageInfo", e);
        }

        // Stays false if BLUETOOTH_SCAN is not declared at all; the loop stops at the first
        // matching entry.
        boolean isFlagSet = false;
        for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
            if (Manifest.permission.BLUETOOTH_SCAN.equals(packageInfo.requestedPermissions[i])) {
                // Bitwise test of a single flag, so any other bits in the same entry are ignored:
                // an entry with only the neverForLocation bit set yields true, and an entry with
                // only other bits set yields false.
                isFlagSet = (packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION) != 0;
                break;
            }
        }
        return isFlagSet;
    }

    /**
     * No Bluetooth-specific SDK gate applies here, unlike the BLUETOOTH_* checks above.
     */
    public static boolean isCoarseLocationPermissionGranted(Context context) throws IllegalArgumentException,
                                                                                    IllegalStateException {
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isFineLocationPermissionGranted(Context context) throws IllegalArgumentException,
                                                                                  IllegalStateException {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Shared check behind each is...Granted method: the context and a non-empty permission name
     * are checked first, then the platform result is compared with PERMISSION_GRANTED, so a denied
     * result maps to false.
     */
    public static boolean isPermissionGranted(Context context, String permission) throws IllegalArgumentException,
                                                                                        IllegalStateException {
        ArgUtils.assertNotNull(context);
        ArgUtils.assertStringNotEmpty(permission);

        final int res = context.checkSelfPermission(permission);
        return PackageManager.PERMISSION_GRANTED == res;
    }

    /**
     * Starts the system permission dialog for BLUETOOTH_ADVERTISE; the answer arrives
     * asynchronously in the activity's result callback, tagged with requestCode.
     */
    public static void requestBtAdvertisePermission(Activity parentActivity, int requestCode) throws IllegalArgumentException,
                                                                                                     IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_ADVERTISE_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_ADVERTISE permission not supported in SDK <" +
                    BT_ADVERTISE_PERMISSION_MIN_SDK_VERSION);
        }
        requestPermission(parentActivity, Manifest.permission.BLUETOOTH_ADVERTISE, requestCode);
    }

    public static void requestBtConnectPermission(Activity parentActivity, int requestCode) throws IllegalArgumentException,
            IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_CONNECT_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_CONNECT permission not supported in SDK <" +
                    BT_CONNECT_PERMISSION_MIN_SDK_VERSION);
        }
        requestPermission(parentActivity, Manifest.permission.BLUETOOTH_CONNECT, requestCode);
    }

    /**
     * Same SDK gate and delegation as the other Bluetooth requests, here for BLUETOOTH_SCAN.
     */
    public static void requestBtScanPermission(Activity parentActivity, int requestCode) throws IllegalArgumentException,
                                                                                               IllegalStateException {
        if (Build.VERSION.SDK_INT < BT_SCAN_PERMISSION_MIN_SDK_VERSION) {
            throw new IllegalStateException("BLUETOOTH_SCAN permission not supported in SDK <" +
                                             BT_SCAN_PERMISSION_MIN_SDK_VERSION);
        }
        requestPermission(parentActivity, Manifest.permission.BLUETOOTH_SCAN, requestCode);
    }

    /**
     * Location requests have no SDK gate here, unlike the Bluetooth requests above.
     */
    public static void requestCoarseLocationPermission(Activity parentActivity, int requestCode) throws IllegalArgumentException,
                                                                                                        IllegalStateException {
        requestPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION, requestCode);
    }

    public static void requestFineLocationPermission(Activity parentActivity, int requestCode) throws IllegalArgumentException,
                                                                                                      IllegalStateException {
        requestPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION, requestCode);
    }

    /**
     * Wraps a single permission in a one-element array so it goes through the same platform call
     * as requestPermissions.
     */
    public static void requestPermission(Activity parentActivity, String permission, int requestCode) throws IllegalArgumentException,
                                                                                                             IllegalStateException {
        ArgUtils.assertNotNull(parentActivity);
        ArgUtils.assertStringNotEmpty(permission);

        doAssertPermissionMgmtSupported();
        parentActivity.requestPermissions(new String[] { permission }, requestCode);
    }

    /**
     * Every name is checked before the request is made, so a failing check on any entry stops the
     * whole batch before any dialog appears.
     */
    public static void requestPermissions(Activity parentActivity, String[] permissions, int requestCode) throws IllegalArgumentException,
                                                                                                                 IllegalStateException {
        ArgUtils.assertNotNull(parentActivity);
        ArgUtils.assertArrayNotEmptyAndNotNull(permissions);
        for (String perm: permissions) {
            ArgUtils.assertStringNotEmpty(perm);
        }

        doAssertPermissionMgmtSupported();
        parentActivity.requestPermissions(permissions, requestCode);
    }

}
