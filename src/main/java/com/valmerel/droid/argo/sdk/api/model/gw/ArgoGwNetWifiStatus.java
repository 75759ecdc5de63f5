/*
 * Declares the WPA state, network info with a presence check, and a count of four-way handshake
 * failures.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetWifiStatus {

    ArgoGwNetWifiWpaState getWpaState();

    boolean hasNetworkInfo();

    ArgoGwNetWifiNetworkInfo getNetworkInfo();

    int getRsna4WayHsFailures();

}
