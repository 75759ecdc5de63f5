package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Which open modes (passage, VIP, privacy) a lock is in.
 */
public interface ArgoDeviceOpenModesState {

    boolean isAny();

    boolean isPassageModeLight();

    boolean isPassageModeNormal();

    boolean isPrivacyMode();

    boolean isVipMode();

}
