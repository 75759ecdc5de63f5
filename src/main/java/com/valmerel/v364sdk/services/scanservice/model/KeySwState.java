package com.valmerel.v364sdk.services.scanservice.model;

/**
 * The Enum KeySwState.
 */
public enum KeySwState {
    
    /** The application. */
    APPLICATION,
    /** The bootloader. */
    BOOTLOADER;
}
