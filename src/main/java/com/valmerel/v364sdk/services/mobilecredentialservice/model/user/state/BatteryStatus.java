package com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state;

/**
 * The Enum BatteryStatus.
 */
public enum BatteryStatus {
    
    /** The battery ok. */
    BATTERY_OK(0x00),
    /** The battery low. */
    BATTERY_LOW(0x01),
    /** The battery verylow. */
    BATTERY_VERYLOW(0x02),
    /** The battery extralow. */
    BATTERY_EXTRALOW(0x03);

    /** The value. */
    private int value;

    /**
     * Instantiates a new battery status.
     *
     * @param value the value
     */
    private BatteryStatus(int value) {
        this.value = value;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Gets the battery status.
     *
     * @param value the value
     * @return the battery status
     */
    public static BatteryStatus getBatteryStatus(int value) {
        // Linear search by wire value; any value outside 0x00-0x03 finds no match and falls
        // through to null.
        for (BatteryStatus status : BatteryStatus.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        // Unknown codes give null rather than an exception, so callers must check before switching
        // on the result.
        return null;
    }
}
