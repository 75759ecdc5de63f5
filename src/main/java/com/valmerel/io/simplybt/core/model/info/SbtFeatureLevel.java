/*
 * Wraps one integer feature level as an immutable value that orders numerically and prints through
 * the hex formatter, with shared constants for levels zero to six.
 */
package com.valmerel.io.simplybt.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * The feature level.
 *
 */
@SuppressWarnings("unused")
public class SbtFeatureLevel extends AbstractSimplePojo implements Comparable<SbtFeatureLevel> {

    public static final SbtFeatureLevel FL_0 = new SbtFeatureLevel(0x0000);
    public static final SbtFeatureLevel FL_1 = new SbtFeatureLevel(0x0001);
    public static final SbtFeatureLevel FL_2 = new SbtFeatureLevel(0x0002);
    public static final SbtFeatureLevel FL_3 = new SbtFeatureLevel(0x0003);
    public static final SbtFeatureLevel FL_4 = new SbtFeatureLevel(0x0004);
    public static final SbtFeatureLevel FL_5 = new SbtFeatureLevel(0x0005);
    public static final SbtFeatureLevel FL_6 = new SbtFeatureLevel(0x0006);

    private final int value;

    public SbtFeatureLevel(
            final int value
    ) throws IllegalArgumentException {
        super();

        // The value is checked by ArgUtils.assertUInt16 before it is stored, so a rejected value
        // never reaches the field.
        ArgUtils.assertUInt16(value);
        this.value = value;
    }

    @Override
    public int compareTo(
            final SbtFeatureLevel other
    ) {
        // A null argument ranks below every instance, so compareTo(null) returns 1 instead of
        // throwing.
        if (null == other) {
            return 1;
        }
        // For example, FL_2 against FL_5 compares 2 with 5 and gives a negative result.
        return Integer.compare(this.value, other.value);
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return HexStringUtils.uint16ToHexString(this.value);
    }
}
