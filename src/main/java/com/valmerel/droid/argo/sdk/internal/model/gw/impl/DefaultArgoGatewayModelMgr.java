/*
 * Supplies the public factories and builders for gateway model objects. It holds one address
 * factory for the manager's lifetime, hands out fresh builders for Wi-Fi WPA settings and
 * interface configurations, and builds a default WPA settings value.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGatewayModelMgr;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAddressFactory;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaSecurityType;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaSettings;

public class DefaultArgoGatewayModelMgr implements ArgoGatewayModelMgr {

        /**
         * Created once per manager, so every getGwBtAddressFactory call returns this same
         * instance.
         */
        private final ArgoGwAddressFactory addressFactory = new DefaultArgoGwAddressFactory();

        @Override
        public ArgoGwAddressFactory getGwBtAddressFactory() {
                return addressFactory;
        }

        @Override
        public ArgoGwNetWifiWpaSettings.Builder createNetWifiWpaSettingsBuilder() {
                return new GwCfgArgoGwNetWifiWpaSettings.Builder();
        }

        @Override
        public ArgoGwNetWifiWpaSettings getDefaultNetWifiWpaSettings() {
                // Built anew on each call through a fresh builder, with an empty SSID and the NONE
                // security type.
                return createNetWifiWpaSettingsBuilder().setSsid("").setSecurityType(ArgoGwNetWifiWpaSecurityType.NONE).build();
        }

        @Override
        public ArgoGwNetInterfaceCfg.Builder createNetInterfaceCfgBuilder() {
                return new GwCfgArgoGwNetInterfaceCfg.Builder();
        }

}
