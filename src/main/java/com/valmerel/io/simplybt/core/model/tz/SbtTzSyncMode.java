/*
 * Wraps a time zone sync mode code, with shared constants AUTO (0) and MANUAL (1). SbtTzConfig
 * holds it as optional, and SbtTzConfigInfo requires it.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTzSyncMode
extends AbstractSimplePojo {

    /** @see SbtTzSyncMode#MANUAL
     */
    public static final int VALUE_AUTO = 0x00000000;

    /** @see SbtTzSyncMode#AUTO
     */
    public static final int VALUE_MANUAL = 0x00000001;

    public static final SbtTzSyncMode AUTO
            = new SbtTzSyncMode(VALUE_AUTO);

    public static final SbtTzSyncMode MANUAL
            = new SbtTzSyncMode(VALUE_MANUAL);

    private final int value;

    public SbtTzSyncMode(int value)
    throws IllegalArgumentException {
        super();
        // Any unsigned 8-bit value is accepted, not only the AUTO and MANUAL codes.
        ArgUtils.assertUInt8(value);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
