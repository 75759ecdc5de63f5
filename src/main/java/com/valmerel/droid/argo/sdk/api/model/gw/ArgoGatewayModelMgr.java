/*
 * Declares one entry point to the gateway model: the Bluetooth address factory, default Wi-Fi WPA
 * settings, and new configuration builders.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGatewayModelMgr {

    ArgoGwAddressFactory getGwBtAddressFactory();

    ArgoGwNetWifiWpaSettings getDefaultNetWifiWpaSettings();

    ArgoGwNetInterfaceCfg.Builder createNetInterfaceCfgBuilder();

    ArgoGwNetWifiWpaSettings.Builder createNetWifiWpaSettingsBuilder();

}
