package com.valmerel.droid.argo.sdk.api.model.gw;

/**
 * The security type for wireless network configuration
 */
public enum ArgoGwNetWifiWpaSecurityType {
    /**
     * NONE is an open network, so it needs no passphrase or PSK.
     */
    NONE,
    WPA_PSK,
    WPA2_PSK,
    ;

}
