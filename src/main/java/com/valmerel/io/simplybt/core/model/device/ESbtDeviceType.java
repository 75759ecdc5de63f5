package com.valmerel.io.simplybt.core.model.device;

/**
 * Kinds of SBT devices, as advertised and reported in the server info (see SbtDeviceTypeCodec for
 * the 16-bit values).
 */
public enum ESbtDeviceType {
    LIBRA,
    X1R_EVO,
    ARIES,
    STYLOS_LED,
    STYLOS_KD,
    LOCKER,
    SMART_RELAY
}
