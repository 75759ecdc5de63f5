/*
 * Kinds of device, including an UNKNOWN constant, with no data beyond the name.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

public enum IseoDeviceType {
    UNKNOWN,
    ARIES,
    LIBRA,
    LOCKER,
    SMART_RELAY,
    STYLOS,
    STYLOS_DISPLAY,
    X1REVO;

    IseoDeviceType() {
    }
}
