package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Firmware identity and version of a device; ordered by version.
 */
public interface ArgoDeviceFirmwareInfo extends Comparable<ArgoDeviceFirmwareInfo> {

    String getBaseName();

    String getFullName();

    int getVersionInt();

    String getVersionText();

}
