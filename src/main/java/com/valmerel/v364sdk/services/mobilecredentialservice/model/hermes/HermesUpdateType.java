package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

/**
 * getValue() codes are not ordinals: MAIN_APP_APPLICATION_PROTOCOL is 10, while its ordinal is 3.
 */
public enum HermesUpdateType {
    MAIN_APP(0),
    BOOTLOADER(1),
    BLE_BOARD(2),
    MAIN_APP_APPLICATION_PROTOCOL(10); // Update of the main app using the application layer protocol

    private final int value;

    HermesUpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
