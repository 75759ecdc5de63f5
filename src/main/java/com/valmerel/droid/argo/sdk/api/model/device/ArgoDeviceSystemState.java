/*
 * Declares read-only accessors for a device's reported state: operational mode, generation,
 * battery and open-mode state, plus boolean capability and status flags.
 */
package com.valmerel.droid.argo.sdk.api.model.device;

public interface ArgoDeviceSystemState {

    ArgoDeviceOperationalMode getOperationalMode();

    ArgoDeviceGeneration getDeviceGeneration();

    ArgoDeviceBatteryLevel getBatteryLevel();

    ArgoDeviceOpenModesState getOpenModesState();

    boolean isAuxBatteryLow();

    boolean isBt5Device();

    boolean isDoorStatusSupported();

    boolean isDoorStatusClosed();

    boolean isInvitationSupported();

    boolean isInvitationPending();

    boolean isUserLoginSupported();

}
