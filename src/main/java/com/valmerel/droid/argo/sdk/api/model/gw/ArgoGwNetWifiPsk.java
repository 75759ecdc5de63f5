package com.valmerel.droid.argo.sdk.api.model.gw;

/**
 * <p>Wireless pre shared key.</p>
 */
public interface ArgoGwNetWifiPsk {

    /**
     * The same key, given either as raw bytes or as hex text. Both forms are key material.
     */
    byte[] getAsByteArr();

    String getAsHexString();

}
