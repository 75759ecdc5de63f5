/*
 * Declares one Wi-Fi scan entry: its identity, signal strength, capabilities and band, with checks
 * for the 2.4 and 5 GHz bands.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetWifiScanResult {

    String getSsid();

    ArgoGwNetMacAddress getBssid();

    int getSignalStrength();

    String getCapabilities();

    String getBand();

    boolean isBand24Ghz();

    boolean isBand5Ghz();

}
