/*
 * Wraps a device generation code, with shared instances for the two named generations.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceGeneration extends AbstractSimplePojo {

    public static final int VALUE_GEN_1 = 0;
    public static final int VALUE_GEN_2 = 1;
    /**
     * The range check runs from VALUE_GEN_1 to VALUE_MAX, 0 to 3, while only 0 and 1 are named.
     * Code 2 lies inside the range whichever way the bounds are treated, so unnamed generations
     * can be wrapped.
     */
    public static final int VALUE_MAX = 3;

    public static final SbtDeviceGeneration GEN_1 = new SbtDeviceGeneration(VALUE_GEN_1);
    public static final SbtDeviceGeneration GEN_2 = new SbtDeviceGeneration(VALUE_GEN_2);

    private final int value;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceGeneration(int value) {
        // A code outside the range is refused before the field is set.
        ArgUtils.assertInRange(value, VALUE_GEN_1, VALUE_MAX);
        this.value = value;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public int getValue() {
        return value;
    }

}
