/*
 * Wraps a device operational mode code, with shared instances for normal, master and offline.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceOperationalMode extends AbstractSimplePojo {

    public static final int VALUE_MIN = 0x00;
    public static final int VALUE_NORMAL = 0x00;
    /**
     * Each code is derived from the one before: NORMAL and VALUE_MIN are 0, MASTER 1, OFFLINE 2,
     * and VALUE_MAX 3, one past OFFLINE.
     */
    public static final int VALUE_MASTER = VALUE_MIN + 0x01;
    public static final int VALUE_OFFLINE = VALUE_MASTER + 0x01;
    public static final int VALUE_MAX = VALUE_OFFLINE + 1;

    public static final SbtDeviceOperationalMode NORMAL = new SbtDeviceOperationalMode(VALUE_NORMAL);
    public static final SbtDeviceOperationalMode MASTER = new SbtDeviceOperationalMode(VALUE_MASTER);
    public static final SbtDeviceOperationalMode OFFLINE = new SbtDeviceOperationalMode(VALUE_OFFLINE);

    private final int value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceOperationalMode(int value) {
        // The range check is bounded by VALUE_MIN, 0, and VALUE_MAX, 3. Whether 3 itself passes
        // depends on assertInRange, while 0 to 2 lie inside either way.
        ArgUtils.assertInRange(value, VALUE_MIN, VALUE_MAX);
        this.value = value;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public int getValue() {
        return value;
    }

}
