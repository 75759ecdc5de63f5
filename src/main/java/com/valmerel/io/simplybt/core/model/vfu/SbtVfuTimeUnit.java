/*
 * Wraps a 2-bit time-unit code used by profile validity periods, with shared instances for
 * seconds, minutes, hours and days. The constructor checks the code through ArgUtils.assertUInt2,
 * and the codec builds new instances from decoded bits rather than reusing the constants.
 */
package com.valmerel.io.simplybt.core.model.vfu;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtVfuTimeUnit extends AbstractSimplePojo{

    public static final int VALUE_SECONDS = 0x00;
    public static final int VALUE_MINUTES = 0x01;
    public static final int VALUE_HOURS = 0x02;
    public static final int VALUE_DAYS = 0x03;

    public static final SbtVfuTimeUnit SECONDS = new SbtVfuTimeUnit(VALUE_SECONDS);
    public static final SbtVfuTimeUnit MINUTES = new SbtVfuTimeUnit(VALUE_MINUTES);
    public static final SbtVfuTimeUnit HOURS = new SbtVfuTimeUnit(VALUE_HOURS);
    public static final SbtVfuTimeUnit DAYS = new SbtVfuTimeUnit(VALUE_DAYS);

    private final int value;

    public SbtVfuTimeUnit(final int value){
        ArgUtils.assertUInt2(value);
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    @Override
    public String toString(){
        // Uses the 8-bit hex formatter even though only two bits of the code are meaningful.
        return HexStringUtils.uint8ToHexString(value);
    }
}
