package com.valmerel.droid.argo.sdk.api.scan;

/**
 * Receives the events of an Argo device scan.
 */
public interface ArgoScanListener {

    void onScanStarted();

    void onDeviceFound(ArgoScanResult result);

    void onScanStopped();

}
