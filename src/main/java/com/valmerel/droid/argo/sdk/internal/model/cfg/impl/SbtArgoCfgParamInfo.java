/*
 * Presents one configuration parameter's description through the public ArgoCfgParamInfo
 * interface, backed by a core SbtCfgParamInfo. The typed values (current, range bounds, picker
 * values, step) arrive already wrapped by the adapter and are stored, while group, key and the
 * flags are read from the core entity on each call. Optional parts are marked by null fields,
 * which the has methods test. isValueInRange compares numeric values against the stored bounds.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg.impl;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;

class SbtArgoCfgParamInfo extends AbstractArgoModelForeignEntityWrapper<SbtCfgParamInfo> implements ArgoCfgParamInfo {
    private final ArgoCfgParamTypedValue currentValue;
    private final ArgoCfgParamTypedValue valueRangeMin;
    private final ArgoCfgParamTypedValue valueRangeMax;
    private final ArgoCfgParamTypedValue[] pickerValues;
    private final ArgoCfgParamTypedValue stepValue;

    public SbtArgoCfgParamInfo(SbtCfgParamInfo foreignEntity, ArgoCfgParamTypedValue currentValue, ArgoCfgParamTypedValue valueRangeMin, ArgoCfgParamTypedValue valueRangeMax, ArgoCfgParamTypedValue[] pickerValues, ArgoCfgParamTypedValue stepValue) {
        super(foreignEntity);
        // The current value is required because getValueType, and with it isValueInRange, derive
        // the parameter type from it.
        ArgUtils.assertNotNull(currentValue);
        this.currentValue = currentValue;
        this.valueRangeMin = valueRangeMin;
        this.valueRangeMax = valueRangeMax;
        this.pickerValues = pickerValues;
        this.stepValue = stepValue;
    }

    @Override
    public ArgoCfgParamTypedValue getCurrentValue() {
        return currentValue;
    }

    @Override
    public int getGroup() {
        // Group and key are not cached; each call reads them from the core entity and takes their
        // int value.
        return foreignEntity.getGroup().getValue();
    }

    @Override
    public int getKey() {
        return foreignEntity.getKey().getValue();
    }

    @Override
    public ArgoCfgParamTypedValue[] getPickerValues() {
        if (pickerValues == null) {
            return null;
        }
        // Returns a shallow copy so callers cannot replace entries of the stored array, though the
        // value objects inside are shared.
        return pickerValues.clone();
    }

    @Override
    public ArgoCfgParamTypedValue getStepValue() {
        return stepValue;
    }

    @Override
    public ArgoCfgParamTypedValue getValueRangeMax() {
        return valueRangeMax;
    }

    @Override
    public ArgoCfgParamTypedValue getValueRangeMin() {
        return valueRangeMin;
    }

    @Override
    public ArgoCfgParamType getValueType() {
        // There is no separate type field; the type comes from the current value's wrapper.
        return currentValue.getType();
    }

    @Override
    public boolean hasPickerValues() {
        return pickerValues != null;
    }

    @Override
    public boolean hasStepValue() {
        return stepValue != null;
    }

    @Override
    public boolean hasValueRange() {
        // Presence of a range is judged by the minimum alone; the adapter sets minimum and maximum
        // in the same branch.
        return valueRangeMin != null;
    }

    @Override
    public boolean isDeveloperMode() {
        return foreignEntity.getFlags().isDeveloperMode();
    }

    @Override
    public boolean isHidden() {
        return foreignEntity.getFlags().isHidden();
    }

    @Override
    public boolean isLocked() {
        return foreignEntity.getFlags().isLocked();
    }

    @Override
    public boolean isSystemCritical() {
        return foreignEntity.getFlags().isSystemCritical();
    }

    @Override
    public boolean isValueInRange(ArgoCfgParamTypedValue value) throws IllegalArgumentException {
        ArgUtils.assertNotNull(value);
        ArgoCfgParamType thisValueType = getValueType();
        // The type check comes before the range check, so a mismatched type throws even when the
        // parameter has no range; e.g. a UINT32 value tested against a UINT16 parameter throws.
        if (!thisValueType.equals(value.getType())) {
            throw new IllegalArgumentException("type mismatch - exp: " + thisValueType);
        }
        if (!hasValueRange()) {
            // Without a range, any value of the right type counts as in range.
            return true;
        }
        // Starts false, so structured types report out of range whenever a range exists.
        boolean inRange = false;
        switch (thisValueType) {
            case UINT8:
            case UINT16:
            case STEP_UINT8:
            case STEP_UINT16:
                int intValueRangeMin = valueRangeMin.getValueAsInt();
                int intValueRangeMax = valueRangeMax.getValueAsInt();
                int intValue = value.getValueAsInt();
                // Both bounds are inclusive: with min 1 and max 10, the value 10 is in range and
                // 11 is not.
                inRange = (intValueRangeMin <= intValue) && (intValueRangeMax >= intValue);
                break;
            case UINT32:
            case STEP_UINT32:
                // Compared as long, which can hold every unsigned 32-bit value while an int
                // cannot.
                long longValueRangeMin = valueRangeMin.getValueAsLong();
                long longValueRangeMax = valueRangeMax.getValueAsLong();
                long longValue = value.getValueAsLong();
                inRange = (longValueRangeMin <= longValue) && (longValueRangeMax >= longValue);
                break;
            // No ordering is defined for structured types, so they fall through with inRange still
            // false.
            case PASSAGE_MODE_SCHEDULE:
            case TIME_PROFILE:
            case VFU_PROFILE:
            default:
                break;
        }
        return inRange;
    }

    @Override
    public boolean isWritable() {
        return foreignEntity.getFlags().isWritable();
    }
}
