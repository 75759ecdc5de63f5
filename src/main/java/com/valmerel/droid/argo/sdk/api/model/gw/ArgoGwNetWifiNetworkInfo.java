/*
 * Declares the SSID, BSSID and Wi-Fi generation of a wireless network.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

/**
 * Wireless network information.
 */
public interface ArgoGwNetWifiNetworkInfo {

    String getSsid();

    ArgoGwNetMacAddress getBssid();

    int getWifiGen();

}
