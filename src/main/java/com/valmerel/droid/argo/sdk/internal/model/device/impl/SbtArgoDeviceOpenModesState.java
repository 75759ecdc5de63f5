/*
 * Presents an SbtDeviceOpenModesState as an ArgoDeviceOpenModesState. Every query, as well as
 * equality and hashing, goes to the wrapped state. The adapter creates it while wrapping a device
 * system state.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenModesState;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOpenModesState;

class SbtArgoDeviceOpenModesState implements ArgoDeviceOpenModesState {

    private final SbtDeviceOpenModesState sbtDeviceOpenModesState;

    public SbtArgoDeviceOpenModesState(SbtDeviceOpenModesState sbtDeviceOpenModesState) {
        // Null is rejected here so that every method can dereference the wrapped state without
        // checks. A null open-modes state in an SbtDeviceSystemState therefore fails when the
        // adapter builds this object.
        ArgUtils.assertNotNull(sbtDeviceOpenModesState);
        this.sbtDeviceOpenModesState = sbtDeviceOpenModesState;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another SbtArgoDeviceOpenModesState whose wrapped state is equal; null or
        // any other ArgoDeviceOpenModesState implementation gives false.
        if (o instanceof SbtArgoDeviceOpenModesState) {
            final SbtArgoDeviceOpenModesState another = (SbtArgoDeviceOpenModesState) o;
            return sbtDeviceOpenModesState.equals(another.sbtDeviceOpenModesState);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the wrapped state's hash so that it stays consistent with equals.
        return sbtDeviceOpenModesState.hashCode();
    }

    @Override
    public boolean isAny() {
        return sbtDeviceOpenModesState.isAny();
    }

    @Override
    public boolean isPassageModeLight() {
        return sbtDeviceOpenModesState.isPassageModeLight();
    }

    @Override
    public boolean isPassageModeNormal() {
        return sbtDeviceOpenModesState.isPassageModeNormal();
    }

    @Override
    public boolean isPrivacyMode() {
        return sbtDeviceOpenModesState.isPrivacyMode();
    }

    @Override
    public boolean isVipMode() {
        return sbtDeviceOpenModesState.isVipMode();
    }
}
