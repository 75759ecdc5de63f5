/*
 * Wraps a weekday code used by SbtTzDstDateRule, with shared constants for UNDEFINED (0) and for
 * Monday through Sunday (1 to 7).
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzSimpleWeekday
extends AbstractSimplePojo {

    /**
     * 0 marks no weekday; SbtTzDstDateRule uses UNDEFINED as its default.
     */
    public static final int VALUE_UNDEFINED = 0x00000000;

    /**
     * Monday through Sunday run from 1 to 7 in order.
     */
    public static final int VALUE_MONDAY    = 0x00000001;
    public static final int VALUE_TUESDAY   = 0x00000002;
    public static final int VALUE_WEDNESDAY = 0x00000003;
    public static final int VALUE_THURSDAY  = 0x00000004;
    public static final int VALUE_FRIDAY    = 0x00000005;
    public static final int VALUE_SATURDAY  = 0x00000006;
    public static final int VALUE_SUNDAY    = 0x00000007;

    public static final SbtTzSimpleWeekday UNDEFINED
            = new SbtTzSimpleWeekday(VALUE_UNDEFINED);

    public static final SbtTzSimpleWeekday MONDAY
            = new SbtTzSimpleWeekday(VALUE_MONDAY);

    public static final SbtTzSimpleWeekday TUESDAY
            = new SbtTzSimpleWeekday(VALUE_TUESDAY);

    public static final SbtTzSimpleWeekday WEDNESDAY
            = new SbtTzSimpleWeekday(VALUE_WEDNESDAY);

    public static final SbtTzSimpleWeekday THURSDAY
            = new SbtTzSimpleWeekday(VALUE_THURSDAY);

    public static final SbtTzSimpleWeekday FRIDAY
            = new SbtTzSimpleWeekday(VALUE_FRIDAY);

    public static final SbtTzSimpleWeekday SATURDAY
            = new SbtTzSimpleWeekday(VALUE_SATURDAY);

    public static final SbtTzSimpleWeekday SUNDAY
            = new SbtTzSimpleWeekday(VALUE_SUNDAY);

    private final int value;

    public SbtTzSimpleWeekday(int value)
    throws IllegalArgumentException {
        super();
        // Any 4-bit value is accepted, so codes 8 to 15 also construct.
        ArgUtils.assertUInt4(value);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
