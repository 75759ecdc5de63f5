/*
 * Callbacks for scan start, scan stop and each device found, each given the reporting adapter.
 */
package com.valmerel.io.btle.api;

public interface IBtleScanListener {

    void onBtDeviceFound(IBtleAdapter adapter, BtleDeviceScanResult scanResult);

    void onBtScanStarted(IBtleAdapter adapter);

    void onBtScanStopped(IBtleAdapter adapter);

}
