/*
 * Wraps a one-byte firmware download type code. Five shared instances cover codes 0x01 through
 * 0x05. There are no named int constants, so a raw code is compared with getValue() of these
 * instances.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceFwDwnldType extends AbstractSimplePojo {

    /**
     * No instance is predefined for 0x00, though the constructor still accepts it if it passes
     * assertUInt8.
     */
    public static final SbtDeviceFwDwnldType TYPE_1 = new SbtDeviceFwDwnldType(0x01);
    public static final SbtDeviceFwDwnldType TYPE_2 = new SbtDeviceFwDwnldType(0x02);
    public static final SbtDeviceFwDwnldType TYPE_3 = new SbtDeviceFwDwnldType(0x03);
    public static final SbtDeviceFwDwnldType TYPE_4 = new SbtDeviceFwDwnldType(0x04);
    public static final SbtDeviceFwDwnldType TYPE_5 = new SbtDeviceFwDwnldType(0x05);

    private final int value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwDwnldType(int value) throws IllegalArgumentException {
        // The code must pass assertUInt8 before it is stored.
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
