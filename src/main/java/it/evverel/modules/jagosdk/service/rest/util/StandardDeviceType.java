/*
 * Four standard device kinds; the trailing comma is valid Java.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum StandardDeviceType {

    ISEO_CARD,
    GENERIC_CARD,
    ISEO_PIN,
    ISEO_CARD_DESFIRE,

}
