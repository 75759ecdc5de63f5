/*
 * Lists the value types a configuration parameter can have, as returned by
 * ArgoCfgParamInfo.getValueType and ArgoCfgParamTypedValue.getType.
 */
package com.valmerel.droid.argo.sdk.api.model.cfg;

/**
 * Value types of lock configuration parameters.
 */
public enum ArgoCfgParamType {
    BOOLEAN,
    BOOLEAN_TRIGGER,
    UINT8,
    UINT16,
    UINT32,
    STEP_UINT8,
    STEP_UINT16,
    STEP_UINT32,
    PICKER_UINT8,
    PICKER_UINT16,
    PICKER_UINT32,
    STRING,
    PASSWORD,
    UBYTE_ARR,
    TIME_PROFILE,
    PASSAGE_MODE_SCHEDULE,
    VFU_PROFILE
}
