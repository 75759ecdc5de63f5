/*
 * Two vendor constants with no further data or behaviour.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

public enum IseoDeviceVendor {
    ISEO_ARGO,
    ISEO_VEGA
}
