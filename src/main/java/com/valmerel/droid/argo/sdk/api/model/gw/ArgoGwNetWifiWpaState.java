/*
 * Enumerates WPA supplicant connection states, from scanning through the handshakes to completed,
 * plus UNKNOWN.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

/**
 * Possible wpa supplicant state.
 */
public enum ArgoGwNetWifiWpaState {
    AUTHENTICATING,
    ASSOCIATING,
    ASSOCIATED,
    COMPLETED,
    DISCONNECTED,
    INACTIVE,
    SCANNING,
    FOUR_WAY_HANDSHAKE,
    GROUP_HANDSHAKE,
    UNKNOWN
}
