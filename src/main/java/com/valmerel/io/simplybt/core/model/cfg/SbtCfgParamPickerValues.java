/*
 * Holds up to MAX_VALUE_ARR_SISE picker values that all share one parameter type. The constructor
 * checks that every value has that type before any field is set.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtCfgParamPickerValues extends AbstractComplexPojo {

    public static final int MAX_VALUE_ARR_SISE = 255;

    private final SbtCfgParamType type;
    private final SbtCfgParamTypedValue[] values;

    /**
     * Throws IllegalArgumentException on a null type or array, on a length outside the range 0 to
     * MAX_VALUE_ARR_SISE, or on any value whose type does not equal the given type. A null element
     * instead fails at value.getType() with a NullPointerException.
     */
    public SbtCfgParamPickerValues(SbtCfgParamType type, SbtCfgParamTypedValue[] values) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type);
        ArgUtils.assertArrayNotNull(values);
        ArgUtils.assertInRange(values.length, 0, MAX_VALUE_ARR_SISE);
        for (SbtCfgParamTypedValue value : values) {
            if (!type.equals(value.getType())) {
                throw new IllegalArgumentException("value type mismatch");
            }
        }
        this.type = type;
        // The array is cloned here and again in getValues, so callers cannot replace elements of
        // the stored array.
        this.values = values.clone();
    }

    public SbtCfgParamType getType() {
        return this.type;
    }

    public SbtCfgParamTypedValue getValue(int index) throws IndexOutOfBoundsException {
        return this.values[index];
    }

    public int getValueCount() {
        return this.values.length;
    }

    public SbtCfgParamTypedValue[] getValues() {
        return this.values.clone();
    }

}
