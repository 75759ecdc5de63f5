/*
 * Callbacks for a gateway Bluetooth scan: when it starts, for each device found, and when it
 * stops.
 */
package com.valmerel.droid.argo.sdk.api.scan.gw;

public interface ArgoGwBtScanListener {

    void onScanStarted();

    void onDeviceFound(ArgoGwBtScanResult scanResult);

    void onScanStopped();


}
