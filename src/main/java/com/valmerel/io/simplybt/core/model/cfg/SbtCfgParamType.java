/*
 * Wraps a one-byte parameter type code and predefines a shared instance for each of the seventeen
 * codes 0x00 through 0x10. The constructor accepts any value that passes the uint8 check, so a
 * code not listed here can still be wrapped, stored and printed. Each instance built with new is a
 * distinct object from these constants, and SbtCfgParamPickerValues compares types with equals. A
 * type read from a device should therefore be compared with equals rather than ==. toString shows
 * only the hex code, with no type name.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtCfgParamType extends AbstractSimplePojo {

    /**
     * Codes run without gaps from 0x00 to 0x10. The int constants are compile-time constants, so
     * they can serve as switch case labels over getValue().
     */
    public static final int VALUE_BOOLEAN = 0x00;
    public static final int VALUE_UINT8 = 0x01;
    public static final int VALUE_UINT16 = 0x02;
    public static final int VALUE_UINT32 = 0x03;
    public static final int VALUE_UBYTE_ARR = 0x04;
    public static final int VALUE_STRING = 0x05;
    public static final int VALUE_PASSWORD = 0x06;
    public static final int VALUE_STEP_UINT8 = 0x07;
    public static final int VALUE_STEP_UINT16 = 0x08;
    public static final int VALUE_STEP_UINT32 = 0x09;
    public static final int VALUE_PICKER_UINT8 = 0x0A;
    public static final int VALUE_PICKER_UINT16 = 0x0B;
    public static final int VALUE_PICKER_UINT32 = 0x0C;
    public static final int VALUE_BOOLEAN_TRIGGER = 0x0D;
    public static final int VALUE_TIME_PROFILE = 0x0E;
    public static final int VALUE_PASSAGE_MODE_SCHEDULE = 0x0F;
    public static final int VALUE_VFU_PROFILE = 0x10;

    public static final SbtCfgParamType BOOLEAN = new SbtCfgParamType(VALUE_BOOLEAN);
    public static final SbtCfgParamType UINT8 = new SbtCfgParamType(VALUE_UINT8);
    public static final SbtCfgParamType UINT16 = new SbtCfgParamType(VALUE_UINT16);
    public static final SbtCfgParamType UINT32 = new SbtCfgParamType(VALUE_UINT32);
    public static final SbtCfgParamType UBYTE_ARR = new SbtCfgParamType(VALUE_UBYTE_ARR);
    public static final SbtCfgParamType STRING = new SbtCfgParamType(VALUE_STRING);
    public static final SbtCfgParamType PASSWORD = new SbtCfgParamType(VALUE_PASSWORD);
    /**
     * The three step types are deprecated but stay defined, so codes 0x07, 0x08 and 0x09 still
     * have named instances to compare against.
     */
    @Deprecated
    public static final SbtCfgParamType STEP_UINT8 = new SbtCfgParamType(VALUE_STEP_UINT8);
    @Deprecated
    public static final SbtCfgParamType STEP_UINT16 = new SbtCfgParamType(VALUE_STEP_UINT16);
    @Deprecated
    public static final SbtCfgParamType STEP_UINT32 = new SbtCfgParamType(VALUE_STEP_UINT32);
    public static final SbtCfgParamType PICKER_UINT8 = new SbtCfgParamType(VALUE_PICKER_UINT8);
    public static final SbtCfgParamType PICKER_UINT16 = new SbtCfgParamType(VALUE_PICKER_UINT16);
    public static final SbtCfgParamType PICKER_UINT32 = new SbtCfgParamType(VALUE_PICKER_UINT32);
    public static final SbtCfgParamType BOOLEAN_TRIGGER = new SbtCfgParamType(VALUE_BOOLEAN_TRIGGER);
    public static final SbtCfgParamType TIME_PROFILE = new SbtCfgParamType(VALUE_TIME_PROFILE);
    public static final SbtCfgParamType PASSAGE_MODE_SCHEDULE = new SbtCfgParamType(VALUE_PASSAGE_MODE_SCHEDULE);
    public static final SbtCfgParamType VFU_PROFILE = new SbtCfgParamType(VALUE_VFU_PROFILE);

    private final int value;

    /**
     * A value that fails the uint8 check throws IllegalArgumentException. The value is not checked
     * against the listed codes, so e.g. 0x11 is accepted.
     */
    public SbtCfgParamType(int value) throws IllegalArgumentException {
        ArgUtils.assertUInt8(value);
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Prints the numeric code as formatted by uint8ToHexString, e.g. PICKER_UINT8 prints its code
     * 0x0A rather than a type name.
     */
    @Override
    public String toString() {
        return HexStringUtils.uint8ToHexString(value);
    }
}
