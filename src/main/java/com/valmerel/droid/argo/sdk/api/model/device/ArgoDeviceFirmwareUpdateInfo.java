package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * What a firmware update would install on a device.
 */
public interface ArgoDeviceFirmwareUpdateInfo {

    ArgoDeviceFirmwareInfo getAvailableFirmwareInfo();

    ArgoDeviceFirmwareInfo getCurrentFirmwareInfo();

}
