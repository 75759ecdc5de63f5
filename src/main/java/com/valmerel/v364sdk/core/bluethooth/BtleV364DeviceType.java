/*
 * Selects which device implementation the factory creates: CSL-secured or plain.
 */
package com.valmerel.v364sdk.core.bluethooth;

public enum BtleV364DeviceType {
    SECURE,
    INSECURE
}
