/*
 * Exposes a library network interface description, its name and whether it is Wi-Fi, through the
 * SDK's public interface by reading the wrapped library object.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;

class GwCfgArgoGwNetInterfaceInfo
        extends AbstractArgoModelForeignEntityWrapper<GwCfgNetInterfaceInfo>
        implements ArgoGwNetInterfaceInfo {

    public GwCfgArgoGwNetInterfaceInfo(GwCfgNetInterfaceInfo foreignEntity) {
        super(foreignEntity);
    }


    @Override
    public String getName() {
        // Returns the library value as it is, null included.
        return foreignEntity.getName();
    }

    @Override
    public boolean isWifi() {
        return foreignEntity.isWifi();
    }
}
