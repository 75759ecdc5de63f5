/*
 * Wraps the operand code stored in an SbtTzDstDateRule, with shared constants FIXED (1),
 * LESS_OR_EQUAL (2) and GREATER_OR_EQUAL (3).
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzRuleOperand
extends AbstractSimplePojo {

    public static final int VALUE_FIXED             = 0x01;
    public static final int VALUE_LESS_OR_EQUAL     = 0x02;
    public static final int VALUE_GREATER_OR_EQUAL  = 0x03;

    public static final SbtTzRuleOperand FIXED
            = new SbtTzRuleOperand(VALUE_FIXED);

    public static final SbtTzRuleOperand LESS_OR_EQUAL
            = new SbtTzRuleOperand(VALUE_LESS_OR_EQUAL);

    public static final SbtTzRuleOperand GREATER_OR_EQUAL
            = new SbtTzRuleOperand(VALUE_GREATER_OR_EQUAL);

    private final int value;

    public SbtTzRuleOperand(int value)
    throws IllegalArgumentException {
        super();
        // Any value that fits in 4 bits passes, so instances other than the three constants can be
        // constructed.
        ArgUtils.assertUInt4(value);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
