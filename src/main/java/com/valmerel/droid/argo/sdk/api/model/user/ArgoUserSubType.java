package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Possible user subtypes
 */
public enum ArgoUserSubType {
    /**
     * Generic RFID identification user
     */
    RFID_GENERIC,

    /**
     * ISEO RFID identification user
     */
    RFID_ISEO,

    /**
     * ISEO DESFire RFID identification user
     */
    RFID_ISEO_DESFIRE,

    /**
     * Bluetooth identification user, smartphone type
     */
    BT_SMARTPHONE,

    /**
     * Bluetooth identification user, gateway type
     */
    BT_GATEWAY,

    /**
     * User used for ISEO Bluetooth Remote Controller
     */
    BT_RC,

    /**
     * Bluetooth identification user, reader type
     */
    BT_READER
}
