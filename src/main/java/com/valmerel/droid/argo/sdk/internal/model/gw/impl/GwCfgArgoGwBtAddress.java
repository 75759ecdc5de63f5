/*
 * Presents a library Bluetooth device address as the SDK's public address type, in byte form or in
 * the library's text form.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.btle.api.core.BtDeviceAddress;

class GwCfgArgoGwBtAddress
        extends AbstractArgoModelForeignEntityWrapper<BtDeviceAddress>
        implements ArgoGwBtAddress {

    public GwCfgArgoGwBtAddress(BtDeviceAddress foreignEntity) {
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
