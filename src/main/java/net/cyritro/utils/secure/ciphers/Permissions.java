/*
 * Four permission-related keys, as bare constants with no attached values.
 */
package net.cyritro.utils.secure.ciphers;

public enum Permissions {
    READ_EXTERNAL_STORAGE_KEY,
    WRITE_EXTERNAL_STORAGE_KEY,
    CALENDAR_READ_WRITE,
    CAMERA_KEY,
    ;
}
