/*
 * Battery states with fixed integer codes that don't follow declaration order, so use getValue
 * rather than ordinal.
 */
package it.evverel.modules.argosdk.commons.lockservice.model;

public enum IseoBatteryLevel {
    PERMANENT_POWERED_DEVICE(0),
    LEVEL_NA(1),
    LEVEL_CRITICAL(5),
    LEVEL_VERY_LOW(4),
    LEVEL_LOW(3),
    LEVEL_OK(2);

    private final int value;

    IseoBatteryLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
