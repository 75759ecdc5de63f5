/*
 * Presents a library network MAC address, such as a Wi-Fi BSSID, as the SDK's public MAC address
 * type in byte and text forms.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetMacAddress;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetMacAddress;

class GwCfgArgoGwNetMacAddress
        extends AbstractArgoModelForeignEntityWrapper<GwCfgNetMacAddress>
        implements ArgoGwNetMacAddress {

    public GwCfgArgoGwNetMacAddress(GwCfgNetMacAddress foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public byte[] getAsByteArr() {
        // Converts the address data with toArray on every call; nothing is cached.
        return foreignEntity.getData().toArray();
    }

    @Override
    public String getAsHexString() {
        // The text form is whatever the library address's toString gives.
        return foreignEntity.toString();
    }
}
