/*
 * Declares Wi-Fi WPA settings (security type, SSID, passphrase and PSK), with a has-check for the
 * last three, and a chained builder that sets them and builds the result.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetWifiWpaSettings {

    ArgoGwNetWifiWpaSecurityType getSecurityType();
    boolean hasValidSsid();
    String getSsid();
    boolean hasValidPassphrase();
    String getPassphrase();
    boolean hasPsk();
    ArgoGwNetWifiPsk getPsk();

    static interface Builder {

        /**
         * Only the security type and SSID setters declare IllegalArgumentException.
         */
        Builder setSecurityType(ArgoGwNetWifiWpaSecurityType securityType) throws IllegalArgumentException;
        Builder setSsid(String ssid) throws IllegalArgumentException;
        Builder setPassphrase(String passphrase);
        Builder setPsk(ArgoGwNetWifiPsk psk);

        ArgoGwNetWifiWpaSettings build();

    }

}
