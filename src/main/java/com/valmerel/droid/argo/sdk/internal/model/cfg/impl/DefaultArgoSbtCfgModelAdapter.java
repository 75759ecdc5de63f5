/*
 * Converts configuration parameter values and parameter descriptions between the SDK's public
 * model and the Sbt core model, in both directions. The create methods unwrap a public schedule or
 * profile through the matching sub-adapter, build a core typed value from it, and store the
 * caller's public object next to it in an SbtArgoCfgParamTypedValue. Wrapping goes the other way:
 * the core type is mapped to a public type, and for the three structured types the value is
 * wrapped by the matching sub-adapter. wrapParamInfo reuses wrapParamTypedValue for the current
 * value, range bounds, picker values and step value. The three sub-adapters are injected and
 * required; the enum mapper is created per instance and used in both directions.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg.impl;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtPassageModeScheduleModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamValueRange;

public class DefaultArgoSbtCfgModelAdapter implements IArgoSbtCfgModelAdapter {
    private final IArgoSbtPassageModeScheduleModelAdapter passageModeScheduleModelAdapter;
    private final IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter;
    private final IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter;
    /**
     * Maps parameter types both ways: getForeignEntity for public to core, getArgoValue for core
     * to public.
     */
    private final DefaultArgoCfgParamTypeEnumMapper cfgParamTypeEnumMapper = new DefaultArgoCfgParamTypeEnumMapper();

    public DefaultArgoSbtCfgModelAdapter(IArgoSbtPassageModeScheduleModelAdapter passageModeScheduleModelAdapter, IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter, IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter) throws IllegalArgumentException {
        super();
        // Rejecting null sub-adapters here lets every later method call them without its own
        // check.
        ArgUtils.assertNotNull(passageModeScheduleModelAdapter);
        ArgUtils.assertNotNull(timeProfileModelAdapter);
        ArgUtils.assertNotNull(vfuProfileModelAdapter);
        this.passageModeScheduleModelAdapter = passageModeScheduleModelAdapter;
        this.timeProfileModelAdapter = timeProfileModelAdapter;
        this.vfuProfileModelAdapter = vfuProfileModelAdapter;
    }

    @Override
    public ArgoCfgParamTypedValue createPassageModeScheduleParamTypedValue(ArgoPassageModeSchedule schedule) throws IllegalArgumentException {
        ArgUtils.assertNotNull(schedule);
        SbtCfgParamTypedValue sbtTypedValue = SbtCfgParamTypedValue.createPassageModeSchedule(passageModeScheduleModelAdapter.unwrapPassageModeSchedule(schedule));
        // The wrapper keeps the caller's schedule object, so getValueAsPassageModeSchedule later
        // returns that same instance rather than a freshly wrapped one.
        return new SbtArgoCfgParamTypedValue(sbtTypedValue, ArgoCfgParamType.PASSAGE_MODE_SCHEDULE, schedule);
    }

    @Override
    public ArgoCfgParamTypedValue createTimeProfileParamTypedValue(ArgoTimeProfile profile) throws IllegalArgumentException {
        ArgUtils.assertNotNull(profile);
        SbtCfgParamTypedValue sbtTypedValue = SbtCfgParamTypedValue.createTimeProfile(timeProfileModelAdapter.unwrapTimeProfile(profile));
        return new SbtArgoCfgParamTypedValue(sbtTypedValue, ArgoCfgParamType.TIME_PROFILE, profile);
    }

    @Override
    public ArgoCfgParamTypedValue createVfuProfileParamTypedValue(ArgoVfuProfile profile) throws IllegalArgumentException {
        ArgUtils.assertNotNull(profile);
        SbtCfgParamTypedValue sbtTypedValue = SbtCfgParamTypedValue.createVfuProfile(vfuProfileModelAdapter.unwrapVfuProfile(profile));
        return new SbtArgoCfgParamTypedValue(sbtTypedValue, ArgoCfgParamType.VFU_PROFILE, profile);
    }

    @Override
    public SbtCfgParamType unwrapParamType(ArgoCfgParamType paramType) throws IllegalArgumentException {
        // Unlike unwrapParamTypedValue there is no null guard here; the outcome for null rests
        // entirely with the mapper.
        return cfgParamTypeEnumMapper.getForeignEntity(paramType);
    }

    @Override
    public SbtCfgParamTypedValue unwrapParamTypedValue(ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException {
        // Null passes through as null, so optional values such as an absent range bound can be
        // unwrapped without a caller-side check.
        if (paramTypedValue == null) {
            return null;
        }
        // Unwrapping is delegated with SbtArgoCfgParamTypedValue as the expected wrapper class,
        // the class every create and wrap method here produces.
        return ArgoModelWrapUtils.unwrapForeignEntity(paramTypedValue, SbtArgoCfgParamTypedValue.class);
    }

    @Override
    public SbtArgoCfgParamTypedValue wrapParamTypedValue(SbtCfgParamTypedValue paramTypedValue) {
        if (paramTypedValue == null) {
            return null;
        }
        SbtCfgParamType type = paramTypedValue.getType();
        ArgoCfgParamType wrappedType = cfgParamTypeEnumMapper.getArgoValue(type);
        // A core type with no public counterpart is rejected here, because the wrapper constructor
        // requires a non-null type.
        if (wrappedType == null) {
            throw new IllegalArgumentException("unsupported type: " + type);
        }
        // Numeric and other non-structured types keep null here; their values are read straight
        // from the core value by the wrapper's getters.
        Object wrappedTypedObject = null;
        switch (wrappedType) {
            case PASSAGE_MODE_SCHEDULE:
                wrappedTypedObject = passageModeScheduleModelAdapter.wrapPassageModeSchedule(paramTypedValue.getValueAsPassageModeSchedule());
                break;
            case TIME_PROFILE:
                wrappedTypedObject = timeProfileModelAdapter.wrapTimeProfile(paramTypedValue.getValueAsTimeProfile());
                break;
            case VFU_PROFILE:
                wrappedTypedObject = vfuProfileModelAdapter.wrapVfuProfile(paramTypedValue.getValueAsVfuProfile());
                break;
            // For example a UINT8 value lands here and leaves wrappedTypedObject null.
            default:
                break;
        }
        return new SbtArgoCfgParamTypedValue(paramTypedValue, wrappedType, wrappedTypedObject);
    }

    @Override
    public ArgoCfgParamInfo wrapParamInfo(SbtCfgParamInfo paramInfo) {
        if (paramInfo == null) {
            return null;
        }
        // If the core info has no current value this yields null, and the SbtArgoCfgParamInfo
        // constructor then rejects it.
        ArgoCfgParamTypedValue value = wrapParamTypedValue(paramInfo.getCurrentValue());

        ArgoCfgParamTypedValue valueRangeMin = null;
        ArgoCfgParamTypedValue valueRangeMax = null;
        // Both bounds are read in the same branch; without a range they stay null, which
        // SbtArgoCfgParamInfo.hasValueRange reports as no range.
        if (paramInfo.hasValueRange()) {
            SbtCfgParamValueRange valueRange = paramInfo.getValueRange();
            valueRangeMin = wrapParamTypedValue(valueRange.getMinValue());
            valueRangeMax = wrapParamTypedValue(valueRange.getMaxValue());
        }
        ArgoCfgParamTypedValue[] pickerValues = null;
        if (paramInfo.hasPickerValues()) {
            SbtCfgParamTypedValue[] sbtPickerValues = paramInfo.getPickerValues().getValues();
            // Each picker value is wrapped into a new array of the same length; an empty core
            // array gives an empty but non-null array, so hasPickerValues still reports true.
            pickerValues = new ArgoCfgParamTypedValue[sbtPickerValues.length];
            for (int i = 0; i < sbtPickerValues.length; i++) {
                pickerValues[i] = wrapParamTypedValue(sbtPickerValues[i]);
            }
        }
        ArgoCfgParamTypedValue stepValue = null;
        // The step value is optional; null means no step and hasStepValue returns false.
        if (paramInfo.hasStepValue()) {
            stepValue = wrapParamTypedValue(paramInfo.getStepValue());
        }
        return new SbtArgoCfgParamInfo(paramInfo, value, valueRangeMin, valueRangeMax, pickerValues, stepValue);
    }
}
