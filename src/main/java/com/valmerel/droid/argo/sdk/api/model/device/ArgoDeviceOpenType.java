package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * How an open command acts: a normal open, or switching passage or VIP mode on, off or over.
 */
public enum ArgoDeviceOpenType {
    NORMAL,
    PASSAGE_MODE_ON,
    PASSAGE_MODE_OFF,
    PASSAGE_MODE_TOGGLE,
    VIP_MODE_ON,
    VIP_MODE_OFF,
    VIP_MODE_TOGGLE
}
