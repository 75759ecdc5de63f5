package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Operational mode of a lock; the value is the lock's code (0 normal, 1 master/registration, 2 offline).
 */
public enum ArgoDeviceOperationalMode {
    NORMAL(0),
    MASTER(1),
    OFFLINE(2);

    private final int value;

    ArgoDeviceOperationalMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
