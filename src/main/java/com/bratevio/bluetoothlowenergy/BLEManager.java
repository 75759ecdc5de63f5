/*
 * Starts and stops BLE advertisement scanning through a shared BleScanManager instance, after
 * checking that Bluetooth is on and the location permissions are granted. Each scan request
 * registers an AdvertisementFilter and its OnDeviceFoundCallback in scanCallbacks. The scan
 * listener stores each device in devices by Bluetooth address, refreshes its RSSI and detection
 * date, and notifies every registered callback whose filter matches the advertising data. Only one
 * scan listener is active at a time, so the settings of the latest start call apply to all
 * filters.
 */
package com.bratevio.bluetoothlowenergy;

import app.bluetooth.scan.AdvertisementFilter;
import app.bluetooth.scan.MaskedPatternFilter;
import app.bluetooth.scan.PatternFilter;
import app.bluetooth.scan.BleScanCallback;
import app.bluetooth.scan.BleScanManager;
import app.bluetooth.scan.BaseScanThread;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BLEManager
{

    /**
     * Request code passed to requestPermissions for the location permission prompt.
     */
    public static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    public static final String[] LOCATION_PERMISSIONS = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    public static boolean androidMConnectionEnabled = false;
    public static void setAndroidMConnectionEnabled(boolean connect) {
        androidMConnectionEnabled = connect;
    }

    /**
     * Guarded by synchronizing on the map itself, both when filters are registered and while scan
     * results iterate over it.
     */
    public final HashMap<AdvertisementFilter, OnDeviceFoundCallback> scanCallbacks = new HashMap<>();
    public final Context context;
    public final BluetoothManager bluetoothManager;

    public interface OnScanIntervalCompletedListener {
        void onScanIntervalCompleted();
    }

    public interface OnDeviceFoundCallback
    {
        void OnDeviceFound(ScannedDevice device);
        void OnError();
    }

    /**
     * Sets ignoreAlreadyFound to true, which replaces the stored device on every result.
     */
    public void startScanning(byte[] scanPattern, OnDeviceFoundCallback callback){
        startScanning(scanPattern, callback, true);
    }
    public void startScanning(byte[] scanPattern, OnDeviceFoundCallback callback, boolean ignoreAlreadyFound){
        startScanInternal(new PatternFilter(scanPattern), callback, ignoreAlreadyFound, null);
    }

    /**
     * These range overloads build a PatternFilter from the start and length, while
     * startScanningWithRange builds a MaskedPatternFilter.
     */
    public void startScanning(byte[] scanPattern, byte rangeStart, byte rangeLength, OnDeviceFoundCallback callback){
        startScanning(scanPattern, rangeStart, rangeLength, callback, true);
    }
    public void startScanning(byte[] scanPattern, byte rangeStart, byte rangeLength, OnDeviceFoundCallback callback, boolean ignoreAlreadyFound){
        startScanning(scanPattern, rangeStart, rangeLength, callback, ignoreAlreadyFound, null);
    }
    public void startScanning(byte[] scanPattern, byte rangeStart, byte rangeLength, OnDeviceFoundCallback callback, boolean ignoreAlreadyFound, OnScanIntervalCompletedListener scanIntervalCompletedListener) {
        startScanInternal(new PatternFilter(scanPattern, rangeStart, rangeLength), callback, ignoreAlreadyFound, scanIntervalCompletedListener);
    }

    public BLEManager(Context context){
        this.context = context;
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Activity.BLUETOOTH_SERVICE);
    }

    /**
     * Only works when the manager was built with an Activity; any other Context throws
     * IllegalStateException.
     */
    public boolean checkBluetoothStatus(){
        if(context instanceof Activity)
            return checkBluetoothStatusAndAsk((Activity)context);
        else
            throw new IllegalStateException("This function is not available with current context. Use BLEManager.checkBluetoothStatusAndAsk with an Activity as parameter.");
    }

    /**
     * Returns true only when the adapter is on and both location permissions are granted. If the
     * adapter is off, it launches the enable request and returns false without checking
     * permissions. If permissions are missing, it shows an explanation dialog on the UI thread and
     * returns false at once; dismissing the dialog requests the missing permissions with
     * PERMISSION_REQUEST_COARSE_LOCATION.
     */
    public static boolean checkBluetoothStatusAndAsk(Activity activity){
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) activity.getSystemService(Activity.BLUETOOTH_SERVICE)).getAdapter();
        if(!bluetoothAdapter.isEnabled()) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return false;
        }
        String[] missingPermissionList = getMissingPermissionList(activity, LOCATION_PERMISSIONS);
        if(missingPermissionList.length == 0)
            return true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Resources res = activity.getResources();
        builder.setTitle(res.getString(R.string.request_location_title));
        builder.setMessage(res.getString(R.string.request_location_content));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.requestPermissions(missingPermissionList, PERMISSION_REQUEST_COARSE_LOCATION);
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.show();
            }
        });
        return false;
    }
    /**
     * Keeps the order of the input array; for example, if only FINE is missing, the result is a
     * one-element array.
     */
    private static String[] getMissingPermissionList(Activity activity, String[] permissions) {
        ArrayList<String> resultArrayList = new ArrayList<>();
        for(String perm : permissions){
            if (activity.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED)
                resultArrayList.add(perm);
        }
        return resultArrayList.toArray(new String[0]);
    }

    /**
     * The result of the status check is ignored, so scanning is started even when Bluetooth is off
     * or permissions are missing.
     */
    public final void startScanInternal(AdvertisementFilter filter, final OnDeviceFoundCallback callback, final boolean ignoreAlreadyFound, OnScanIntervalCompletedListener completedListener)
    {
        if(context instanceof Activity)
            checkBluetoothStatusAndAsk((Activity)context);

        synchronized (scanCallbacks) {
            // A registered filter that matches the new one is replaced, so repeating a scan
            // request keeps one entry instead of adding a second callback.
            AdvertisementFilter filterToRemove = null;
            for (AdvertisementFilter f : scanCallbacks.keySet()) {
                if (f.matches(filter)) {
                    filterToRemove = f;
                    break;
                }
            }
            if (filterToRemove != null) scanCallbacks.remove(filterToRemove);
            scanCallbacks.put(filter, callback);
        }

        BleScanManager usedManager = BleScanManager.instance;

        BleScanCallback listener = new BleScanCallback() {
            @Override
            public void onDeviceScanned(ScannedDevice device) {
                // With ignoreAlreadyFound true, every result replaces the stored device; with
                // false, the first-seen object is kept and only its RSSI and date are refreshed
                // below.
                if (ignoreAlreadyFound || !BLEManager.this.devices.containsKey(device.getBluetoothDevice().getAddress())) {
                    BLEManager.this.devices.put(device.getBluetoothDevice().getAddress(), device);
                }

                ScannedDevice foundDevice = BLEManager.this.devices.get(device.getBluetoothDevice().getAddress());
                foundDevice.setRssi(device.getRssi());
                foundDevice.setDetectionDate(new Date());
                synchronized (scanCallbacks) {
                    for (Map.Entry<AdvertisementFilter, OnDeviceFoundCallback> f : scanCallbacks.entrySet()) {
                        AdvertisementFilter key = f.getKey();
                        OnDeviceFoundCallback callback = f.getValue();
                        if (key.matches(device.getAdvertising())) {
                            callback.OnDeviceFound(foundDevice);
                        }
                    }
                }
            }

            // Only the callback of the start call that created this listener is told about the
            // failure.
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                callback.OnError();
            }
        };

        // The first call creates the singleton with this listener; later calls swap in the new
        // listener, so the latest ignoreAlreadyFound setting and error callback apply.
        if(usedManager == null)
            usedManager = BleScanManager.getInstance(bluetoothManager, listener);
        else
            usedManager.setListener(listener);

        // A null listener leaves any earlier interval listener in place.
        if(completedListener != null)
            usedManager.intervalListener = new BaseScanThread.IntervalListener() {
                @Override
                public void onScanIntervalCompleted() {
                    completedListener.onScanIntervalCompleted();
                }
            };
        usedManager.startScan();
    }

    /**
     * The values go into static fields of BaseScanThread, so they affect every scan. Scanning time
     * may be 0, but the sleep must be at least 50 ms; for example, (1000, 49) throws.
     */
    public void overrideScanningTimer(long scanningTimeMs, long sleepTimeMs){
        if(scanningTimeMs < 0)
            throw new IllegalArgumentException("Scan period cannot be negative");

        if(sleepTimeMs < 0)
            throw new IllegalArgumentException("Scan sleep cannot be negative");

        if(sleepTimeMs < 50)
            throw new IllegalArgumentException("Scan sleep cannot be lower than 50ms");

        BaseScanThread.scanDurationMs = scanningTimeMs;
        BaseScanThread.pauseMs = sleepTimeMs;
    }

    public void startScanningWithRange(byte[] scanPattern, byte rangeStart, byte rangeLength, OnDeviceFoundCallback callback)
    {
        startScanInternal(new MaskedPatternFilter(scanPattern, rangeStart, rangeLength), callback, true, null);
    }

    /**
     * Stops the shared scan manager if one exists; registered filters stay in scanCallbacks and
     * match again on the next start.
     */
    public void stopScanning(){
        BleScanManager scanManager = BleScanManager.instance;
        if(scanManager != null) scanManager.stopScan();
    }

    /**
     * Keyed by Bluetooth address; nothing in this class removes entries.
     */
    public final HashMap<String, ScannedDevice> devices = new HashMap<>();

    /**
     * Connections ask for a low-energy link (TRANSPORT_LE) on dual-mode devices.
     */
    public static boolean useLeTransport = true;
}
