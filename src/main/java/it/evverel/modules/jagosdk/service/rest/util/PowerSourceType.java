/*
 * Two power source kinds, BATTERY and PLUGGED, as plain constants.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum PowerSourceType {
    BATTERY, PLUGGED
}
