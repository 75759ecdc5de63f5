package com.valmerel.io.btle.api.core;

/**
 * Type of a Bluetooth LE device address: public (assigned) or random.
 */
public enum EBtDeviceAddressType {
    PUBLIC,
    RANDOM
}
