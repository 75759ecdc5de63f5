package it.evverel.modules.argosdk.commons.lockservice.enums;

/**
 * Kinds of lock users the service creates: Bluetooth, PIN or RFID.
 */
public enum ArgoUserEnum {
    BT_USER,
    PIN_USER,
    RFID_USER
}
