package com.valmerel.v364sdk.services.scanservice.model;

/**
 * The Enum DeviceType.
 */
public enum DeviceType {
    
    /** The generic. */
    GENERIC(10000),
    
    /** The generic_not_initializable. */
    GENERIC_NOT_INITIALIZABLE(10001),
    
    /** The aries. */
    ARIES(0x02),
    
    /** The libra. */
    LIBRA(0x03),
    
    /** The locker. */
    LOCKER(0x04),
    
    /** The bank locker. */
    BANK_LOCKER(0x05),
    
    /** The smart relay. */
    SMART_RELAY(0x06),
    
    /** The stylos. */
    STYLOS(0x0a),
    
    /** The external stylos. */
    EXTERNAL_STYLOS(0x0b),
    
    /** The stylos goa. */
    STYLOS_GOA(0x8a),
    
    /** The external stylos goa. */
    EXTERNAL_STYLOS_GOA(0x8b);
    
    /** The value. */
    private int value;

    /**
     * Instantiates a new device type.
     *
     * @param value the value
     */
    private DeviceType(int value) {
        // GENERIC and GENERIC_NOT_INITIALIZABLE hold values above any one-byte code, so a
        // byte-sized input never matches them directly.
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
     * Gets the device type.
     *
     * @param value the value
     * @return the device type
     */
    public static DeviceType getDeviceType(int value){
        // Unlike the other lookups here, an unmatched value falls back to GENERIC instead of null,
        // so this never returns null.
        DeviceType result = DeviceType.GENERIC;
        for (DeviceType type : DeviceType.values()) {
            if (type.getValue() == value){
                result = type;
                // Values are distinct, so stopping at the first match loses nothing.
                break;
            }
        }
        return result;
    }
}
