/*
 * Enumerates two encoder device kinds, SwEncoder and MobileEncoder, as plain constants with no
 * data.
 */
package com.valmerel.soap.model;

public enum EncoderDeviceType {
    SwEncoder,
    MobileEncoder
}
