package com.valmerel.v364sdk.services.mobilecredentialservice.model;

/**
 * Enumeration defining the possible Gate Type
 */
public enum GateType {
    /**
     * Declaration order fixes each constant's ordinal, so append new gate types after ATLAS.
     */
    GENERIC,
    LIBRA,
    ARIES,
    X1R,
    SMART_RELAY,
    STYLOS,
    STYLOS_KD,
    LOCKER,
    ATLAS
}
