/*
 * Handles results from the legacy scan path the same way BLEManager's scan listener does, writing
 * into that manager's devices map and reading its scanCallbacks. Each result is stored by
 * Bluetooth address, its RSSI and detection date are refreshed, and every registered callback
 * whose filter matches the advertising data receives the stored device.
 */
package com.bratevio.bluetoothlowenergy;

import app.bluetooth.scan.AdvertisementFilter;
import app.bluetooth.scan.LegacyScanCallback;

import java.util.Date;
import java.util.Map;

public class LegacyDeviceListener extends LegacyScanCallback {

    public final BLEManager manager;
    public final boolean updateExisting;

    public LegacyDeviceListener(BLEManager manager, boolean updateExisting) {
        super();
        this.manager = manager;
        this.updateExisting = updateExisting;
    }

    @Override
    public void onDeviceScanned(ScannedDevice device) {
        // With updateExisting true, each result replaces the stored device; with false, the
        // first-seen object is kept and only its RSSI and date are refreshed.
        if (updateExisting || !manager.devices.containsKey(device.getBluetoothDevice().getAddress())) {
            manager.devices.put(device.getBluetoothDevice().getAddress(), device);
        }

        ScannedDevice foundDevice = manager.devices.get(device.getBluetoothDevice().getAddress());
        foundDevice.setRssi(device.getRssi());
        foundDevice.setDetectionDate(new Date());
        synchronized (manager.scanCallbacks) {
            for (Map.Entry<AdvertisementFilter, BLEManager.OnDeviceFoundCallback> f : manager.scanCallbacks.entrySet()) {
                AdvertisementFilter key = f.getKey();
                BLEManager.OnDeviceFoundCallback callback = f.getValue();
                if (key.matches(device.getAdvertising())) {
                    callback.OnDeviceFound(foundDevice);
                }
            }
        }
    }
}
