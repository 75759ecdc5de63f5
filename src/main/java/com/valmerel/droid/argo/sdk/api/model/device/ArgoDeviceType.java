package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Kinds of Argo devices.
 */
public enum ArgoDeviceType {
    LIBRA,
    X1R_EVO,
    ARIES,
    STYLOS_LED,
    STYLOS_KD,
    LOCKER,
    SMART_RELAY
}
