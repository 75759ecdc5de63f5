/*
 * Presents an SbtDeviceMacAddress as an ArgoDeviceAddress, answering each query from the wrapped
 * object held in the inherited foreignEntity field.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;

/**
 * Adapter wrapping {@link SbtDeviceMacAddress} as {@link ArgoDeviceAddress}.
 */
class SbtArgoDeviceAddress extends AbstractArgoModelForeignEntityWrapper<SbtDeviceMacAddress>
        implements ArgoDeviceAddress {

    public SbtArgoDeviceAddress(SbtDeviceMacAddress foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public byte[] getAsByteArr() {
        // Raw bytes come from the Sbt address's data converted to a Java array.
        return foreignEntity.getData().toArray();
    }

    @Override
    public String getAsHexString() {
        // The hex form is whatever SbtDeviceMacAddress.toString returns.
        return foreignEntity.toString();
    }
}
