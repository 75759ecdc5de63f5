/*
 * Builds the Android scan manager and offers helpers for Bluetooth permissions, enabling Bluetooth
 * and capability checks. createScanManager gets the Android BLE driver singleton and initializes
 * the V364 device factory once with the driver's default adapter. It then joins that same adapter
 * with a new key chain repository in a DroidScanManagerService. Request helpers return true only
 * when the request call did not throw. Check helpers turn any runtime failure into false.
 * Capability queries read the driver singleton without creating it.
 */
package com.valmerel.v364droidsdk.service.scanservice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleManager;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.core.keychain.KeyChainRepository;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceException;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerFactory;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;

public class DroidScanManagerServiceFactory implements IScanManagerFactory {

    private static final String LOG_TAG = "DroidScanManagerService";

    /**
     * Driver and device-factory failures become MOBILE_SCAN_ERROR and keep only the original
     * message, not the cause.
     */
    @Override
    public IScanManagerService createScanManager() throws V364SdkException {
        IScanManagerService scanManager = null;
        try {
            BtleDriverAndroid driver = BtleDriverAndroid.getInstance(AndroidContext.getContext());
            IBtleManager btManager = driver.getBtManager();

            // initialize V364 BLE device factory
            if (BtleV364DeviceFactory.getInstance() == null) {

                // use bluetooth adapter of the driver
                BtleV364DeviceFactory.initialize(btManager.getDefaultAdapter());
            }

            // Each call builds a new repository, so separate scan managers do not share a
            // repository object.
            KeyChainRepository keyChainRepository = new KeyChainRepository(AndroidContext.getContext());

            scanManager = new DroidScanManagerService(keyChainRepository, btManager.getDefaultAdapter());

        } catch (BtleDriverException | BtleV364DeviceException e) {
            throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, e.getMessage());
        }

        return scanManager;
    }


    /**
     * True means only that the permission request was issued without a runtime exception; it says
     * nothing about whether the user grants it.
     */
    public boolean requestLocationFine(Activity activity, int requestCode) throws IllegalArgumentException {
        // This check sits outside the try, so a rejected null activity reaches the caller instead
        // of being logged and turned into false.
        ArgUtils.assertNotNull(activity);
        boolean res = false;
        try {
            BtleAndroidPermissionUtils.requestFineLocationPermission(activity, requestCode);
            res = true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to request ACCESS_FINE_LOCATION permission", e);
        }
        return res;
    }

    /**
     * Same contract as requestLocationFine, for coarse location.
     */
    public boolean requestLocationCoarse(Activity activity, int requestCode) throws IllegalArgumentException {
        ArgUtils.assertNotNull(activity);
        boolean res = false;
        try {
            BtleAndroidPermissionUtils.requestCoarseLocationPermission(activity, requestCode);
            res = true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to request ACCESS_COARSE_LOCATION permission", e);
        }
        return res;
    }

    /**
     * Same contract as requestLocationFine, for the BLUETOOTH_SCAN permission.
     */
    public boolean requestBtScanPermission(Activity activity, int requestCode) throws IllegalArgumentException {
        ArgUtils.assertNotNull(activity);
        boolean res = false;
        try {
            BtleAndroidPermissionUtils.requestBtScanPermission(activity, requestCode);
            res = true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to request BLUETOOTH_SCAN permission", e);
        }
        return res;
    }

    /**
     * Same contract as requestLocationFine, for the BLUETOOTH_CONNECT permission.
     */
    public boolean requestBtConnectPermission(Activity activity, int requestCode){
        ArgUtils.assertNotNull(activity);
        boolean res = false;
        try {
            BtleAndroidPermissionUtils.requestBtConnectPermission(activity, requestCode);
            res = true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to request BLUETOOTH_CONNECT permission", e);
        }
        return res;
    }

    /**
     * A runtime failure during the check is logged and reported as false, the same as not granted.
     */
    public boolean isFineLocationRuntimePermissionGranted() throws V364SdkException {
        boolean res = false;
        try {
            res = BtleAndroidPermissionUtils.isFineLocationPermissionGranted(AndroidContext.getContext());
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to check location (fine) permission", e);
        }
        return res;
    }

    /**
     * Either location grade is enough; fine is checked only when coarse is missing, because ||
     * short-circuits.
     */
    public boolean isLocationRuntimePermissionGranted() throws V364SdkException {
        boolean res = false;
        try {
            Context context = AndroidContext.getContext();
            res = BtleAndroidPermissionUtils.isCoarseLocationPermissionGranted(context) ||
                    BtleAndroidPermissionUtils.isFineLocationPermissionGranted(context);
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to check location permission", e);
        }
        return res;
    }

    /**
     * Same fallback as the other checks: a runtime failure is logged and reported as false.
     */
    public boolean isBtScanPermissionGranted() throws V364SdkException {
        boolean res = false;
        try {
            res = BtleAndroidPermissionUtils.isBtScanPermissionGranted(AndroidContext.getContext());
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to check BLUETOOTH_SCAN permission", e);
        }
        return res;
    }

    public boolean isBtConnectPermissionGranted() throws V364SdkException {
        boolean res = false;
        try {
            res = BtleAndroidPermissionUtils.isBtConnectPermissionGranted(AndroidContext.getContext());
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to check BLUETOOTH_CONNECT permission", e);
        }
        return res;
    }

    /**
     * Opens the system dialog that asks the user to turn Bluetooth on. The result reaches the
     * activity's onActivityResult with requestCode; true only means the dialog was started.
     */
    public boolean enableBluetoothViaSystemActivity(Activity activity, int requestCode)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(activity);
        boolean res = false;
        try {
            (activity).startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    requestCode);
            res = true;
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "FAILED to start system activity to enable Bluetooth", e);
        }
        return res;
    }

    /**
     * These queries use getInstanceOrNull, so the driver must already have been created, for
     * example by createScanManager.
     */
    public boolean isLocationPermissionRequiredForScan() {
        return BtleDriverAndroid.getInstanceOrNull().isLocationPermissionRequiredForScan();
    }

    public boolean isBtScanPermissionRequiredForScan() {
        return BtleDriverAndroid.getInstanceOrNull().isBtScanPermissionRequiredForScan();
    }

    /**
     * Tells whether coarse location alone is not enough for scanning on this device.
     */
    public boolean isOnlyFineLocationPermissionAcceptableForScan() {
        return BtleDriverAndroid.getInstanceOrNull().isOnlyFineLocationPermissionAcceptableForScan();
    }

    public boolean isBtConnectPermissionRequired() {
        return BtleDriverAndroid.getInstanceOrNull().isBtConnectPermissionRequired();
    }

    /**
     * Asks the driver whether location services must be on for scan results to arrive.
     */
    public boolean isLocationRequiredForScanResults() {
        return BtleDriverAndroid.getInstanceOrNull().isLocationRequiredForScanResults();
    }

}
