/*
 * Declares a network interface configuration, made of an interface name and Wi-Fi WPA settings,
 * and a builder that assembles it.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetInterfaceCfg {

    String getIntfName();

    ArgoGwNetWifiWpaSettings getWifiWpaSettings();

    static interface Builder {

        Builder setIntfName(String name) throws IllegalArgumentException;

        Builder setWifiWpaSettings(ArgoGwNetWifiWpaSettings settings) throws IllegalArgumentException;

        ArgoGwNetInterfaceCfg build();

    }

}
