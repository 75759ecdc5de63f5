package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Battery level a lock reports; LEVEL_NA when it is unknown.
 */
public enum ArgoDeviceBatteryLevel {
    LEVEL_OK,
    LEVEL_LOW,
    LEVEL_VERY_LOW,
    LEVEL_CRITICAL,
    LEVEL_NA,
    PERMANENT_POWERED_DEVICE
}
