/*
 * Pairs a library network interface configuration with the SDK WPA settings object it was built
 * from, and supplies the builder that assembles both. The builder keeps the two in step. Each
 * setter writes to the library builder, and the WPA setter also remembers the SDK object. Build
 * can then return a wrapper whose getWifiWpaSettings gives back the same object the caller set.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaSettings;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiWpaSettings;

class GwCfgArgoGwNetInterfaceCfg
        extends AbstractArgoModelForeignEntityWrapper<GwCfgNetInterfaceCfg>
        implements ArgoGwNetInterfaceCfg {

    /**
     * Kept alongside the wrapped configuration rather than rewrapped from it; null when no
     * settings were set.
     */
    private final ArgoGwNetWifiWpaSettings wifiWpaSettings;

    public GwCfgArgoGwNetInterfaceCfg(GwCfgNetInterfaceCfg foreignEntity, ArgoGwNetWifiWpaSettings wifiWpaSettings) {
        super(foreignEntity);
        this.wifiWpaSettings = wifiWpaSettings;
    }

    @Override
    public String getIntfName() {
        return foreignEntity.getIntfName();
    }

    @Override
    public ArgoGwNetWifiWpaSettings getWifiWpaSettings() {
        return wifiWpaSettings;
    }

    public static class Builder implements ArgoGwNetInterfaceCfg.Builder {
        private final GwCfgNetInterfaceCfg.Builder gwCfgBuilder;
        private ArgoGwNetWifiWpaSettings wifiWpaSettings;

        public Builder() {
            gwCfgBuilder = new GwCfgNetInterfaceCfg.Builder();
            // Null means no WPA settings until setWifiWpaSettings is called; if it is never
            // called, build passes null to the wrapper.
            wifiWpaSettings = null;
        }

        @Override
        public ArgoGwNetInterfaceCfg.Builder setIntfName(String intfName) throws IllegalArgumentException {
            ArgUtils.assertNotNull(intfName);
            gwCfgBuilder.setIntfName(intfName);
            return this;
        }

        @Override
        public ArgoGwNetInterfaceCfg.Builder setWifiWpaSettings(ArgoGwNetWifiWpaSettings wifiWpaSettings) throws IllegalArgumentException {
            // Clearing resets both the remembered SDK object and the library builder's value, so a
            // later build does not carry the old settings.
            if(wifiWpaSettings == null) {
                this.wifiWpaSettings = null;
                gwCfgBuilder.setWifiWpaSettings(null);
            } else {
                // The settings must be the SDK's own GwCfgArgoGwNetWifiWpaSettings implementation.
                // They are unwrapped first, and the SDK object is remembered only after that step.
                GwCfgNetWifiWpaSettings foreignEntity = ArgoModelWrapUtils.unwrapForeignEntity(wifiWpaSettings, GwCfgArgoGwNetWifiWpaSettings.class);
                gwCfgBuilder.setWifiWpaSettings(foreignEntity);
                this.wifiWpaSettings = wifiWpaSettings;
            }
            return this;
        }

        @Override
        public ArgoGwNetInterfaceCfg build() {
            // Each build creates a new wrapper from the library builder's current state together
            // with the remembered settings.
            GwCfgNetInterfaceCfg impl = gwCfgBuilder.build();
            return new GwCfgArgoGwNetInterfaceCfg(impl, wifiWpaSettings);
        }
    }
}
