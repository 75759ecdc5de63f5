/*
 * Holds a battery status as a one-byte code, with int constants for the known codes and a shared
 * instance built for each. The constructor accepts any value that passes the unsigned 8-bit check,
 * not only the named codes, so code that reads getValue() can meet an unlisted code and must
 * handle it itself.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceBatteryLevel extends AbstractSimplePojo {

    /**
     * Not-available sits at the top of the byte range, 0xFF, apart from the ordered run of codes
     * 0x00 to 0x05 below.
     */
    public static final int VALUE_LEVEL_NOT_AVAILABLE = 0xFF;
    public static final int VALUE_PERMANENT_POWERED_DEVICE = 0x00;
    public static final int VALUE_MEASUREMENT_REQUIRED = 0x01;
    public static final int VALUE_LEVEL_OK = 0x02;
    public static final int VALUE_LEVEL_LOW = 0x03;
    public static final int VALUE_LEVEL_VERY_LOW = 0x04;
    public static final int VALUE_LEVEL_CRITICAL = 0x05;

    /**
     * These shared instances go through the same constructor check during class initialisation.
     */
    public static final SbtDeviceBatteryLevel NOT_AVAILABLE
            = new SbtDeviceBatteryLevel(VALUE_LEVEL_NOT_AVAILABLE);

    public static final SbtDeviceBatteryLevel PERMANENT_POWERED_DEVICE
            = new SbtDeviceBatteryLevel(VALUE_PERMANENT_POWERED_DEVICE);

    public static final SbtDeviceBatteryLevel MEASUREMENT_REQUIRED
            = new SbtDeviceBatteryLevel(VALUE_MEASUREMENT_REQUIRED);

    public static final SbtDeviceBatteryLevel LEVEL_OK
            = new SbtDeviceBatteryLevel(VALUE_LEVEL_OK);

    public static final SbtDeviceBatteryLevel LEVEL_LOW
            = new SbtDeviceBatteryLevel(VALUE_LEVEL_LOW);

    public static final SbtDeviceBatteryLevel LEVEL_VERY_LOW
            = new SbtDeviceBatteryLevel(VALUE_LEVEL_VERY_LOW);

    public static final SbtDeviceBatteryLevel LEVEL_CRITICAL
            = new SbtDeviceBatteryLevel(VALUE_LEVEL_CRITICAL);

    private final int value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceBatteryLevel(int value) {
        // The value must pass assertUInt8 before the field is set. Nothing here limits it to the
        // named codes, so another byte-sized code is kept as given.
        ArgUtils.assertUInt8(value);
        this.value = value;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public int getValue() {
        return value;
    }

}
