/*
 * Declares a network interface's name and whether it is Wi-Fi.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetInterfaceInfo {

    String getName();

    boolean isWifi();

}
