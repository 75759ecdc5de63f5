/*
 * Represents a firmware download mode as a one-byte code, with int constants for the three known
 * codes, 0x00 to 0x02, and a shared instance for each. Any value that passes the unsigned 8-bit
 * check can be wrapped, so callers may meet codes other than the named ones.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceFwDwnldMode extends AbstractSimplePojo {

    /**
     * The codes run consecutively from 0x00, and each shared instance below wraps the constant of
     * the same name.
     */
    public static final int VALUE_APPLICATION_DWNLD = 0x00;
    public static final int VALUE_BOOTLOADER_DWNLD = 0x01;
    public static final int VALUE_NRF_DFU_DWNLD = 0x02;

    public static final SbtDeviceFwDwnldMode APPLICATION_DWNLD
            = new SbtDeviceFwDwnldMode(VALUE_APPLICATION_DWNLD);

    public static final SbtDeviceFwDwnldMode BOOTLOADER_DWNLD
            = new SbtDeviceFwDwnldMode(VALUE_BOOTLOADER_DWNLD);

    public static final SbtDeviceFwDwnldMode NRF_DFU_DWNLD
            = new SbtDeviceFwDwnldMode(VALUE_NRF_DFU_DWNLD);

    private final int value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwDwnldMode(int value) throws IllegalArgumentException {
        // The code must pass assertUInt8 before it is stored. This is the only check, and it also
        // runs when the shared instances are created during class initialisation.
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
