/*
 * Describes one lock configuration parameter as returned by ArgoDeviceConfiguration reads: its key
 * and group, value type, current value and flags. Optional limits are each reported through a
 * has... check paired with its getter: the range min and max, the step and the picker values.
 */
package com.valmerel.droid.argo.sdk.api.model.cfg;

/**
 * Description of a lock configuration parameter: key, type, limits and flags.
 */
public interface ArgoCfgParamInfo {

    ArgoCfgParamTypedValue getCurrentValue();

    int getGroup();

    int getKey();

    ArgoCfgParamTypedValue[] getPickerValues();

    ArgoCfgParamTypedValue getStepValue();

    ArgoCfgParamTypedValue getValueRangeMax();

    ArgoCfgParamTypedValue getValueRangeMin();

    ArgoCfgParamType getValueType();

    boolean hasPickerValues();

    boolean hasStepValue();

    boolean hasValueRange();

    boolean isDeveloperMode();

    boolean isHidden();

    boolean isLocked();

    boolean isSystemCritical();

    boolean isValueInRange(ArgoCfgParamTypedValue value) throws IllegalArgumentException;

    boolean isWritable();

}
