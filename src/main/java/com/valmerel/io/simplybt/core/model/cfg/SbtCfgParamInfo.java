/*
 * Describes one configuration parameter: its key, group, flags and current value, plus an optional
 * value range, step and picker list. Instances come only from the nested Builder, which writes
 * into a private scratch instance and, on build, checks required fields and type agreement before
 * copying the fields into a new object. The has methods report whether each optional part was
 * supplied, since its getter returns null otherwise.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtCfgParamInfo extends AbstractSimplePojo
{
    // region PROPERTIES
    private SbtCfgParamKey key;
    private SbtCfgParamGroup group;
    private SbtCfgParamFlags flags;
    private SbtCfgParamTypedValue currentValue;
    private SbtCfgParamValueRange valueRange;
    private SbtCfgParamTypedValue stepValue;
    private SbtCfgParamPickerValues pickerValues;
    // endregion

    // region GETTERS
    public SbtCfgParamTypedValue getCurrentValue() {
        return currentValue;
    }

    public SbtCfgParamFlags getFlags() {
        return flags;
    }

    public SbtCfgParamGroup getGroup() {
        return group;
    }

    public SbtCfgParamKey getKey() {
        return key;
    }

    public SbtCfgParamPickerValues getPickerValues() {
        return pickerValues;
    }

    public boolean hasPickerValues() {
        return pickerValues != null;
    }

    public SbtCfgParamTypedValue getStepValue() {
        return stepValue;
    }

    public boolean hasStepValue() {
        return stepValue != null;
    }

    public SbtCfgParamValueRange getValueRange() {
        return valueRange;
    }

    public boolean hasValueRange() {
        return valueRange != null;
    }
    // endregion

    // region CONSTRUCTOR
    private SbtCfgParamInfo ()
    {

    }
    // endregion

    // region APPLY
    private void apply(SbtCfgParamInfo other) throws IllegalArgumentException
    {
        // apply copies references, not objects, so the copy shares its key, values and picker list
        // with the source.
        ArgUtils.assertNotNull(other);

        this.key = other.key;
        this.group = other.group;
        this.flags = other.flags;
        this.currentValue = other.currentValue;
        this.valueRange = other.valueRange;
        this.stepValue = other.stepValue;
        this.pickerValues = other.pickerValues;
    }
    // endregion

    // region BUILDER
    public static class Builder
    {
        // region FIELDS
        private final SbtCfgParamInfo tmp = new SbtCfgParamInfo();
        // endregion

        // region CONSTRUCTOR
        public Builder()
        {

        }

        public Builder(SbtCfgParamInfo source) throws IllegalArgumentException
        {
            // Starting from a copy of source lets a caller change a few fields and build a new
            // instance without altering source.
            ArgUtils.assertNotNull(source); tmp.apply(source);
        }
        // endregion

        // region SETTERS
        public Builder setCurrentValue(SbtCfgParamTypedValue value) {
            tmp.currentValue = value; return this;
        }

        public Builder setFlags(SbtCfgParamFlags value) {
            tmp.flags = value; return this;
        }

        public Builder setGroup(SbtCfgParamGroup value) {
            tmp.group = value; return this;
        }

        public Builder setKey(SbtCfgParamKey value) {
            tmp.key = value; return this;
        }

        public Builder setPickerValues(SbtCfgParamPickerValues value) {
            tmp.pickerValues = value; return this;
        }

        public Builder setStepValue(SbtCfgParamTypedValue value) {
            tmp.stepValue = value; return this;
        }

        public Builder setValueRange(SbtCfgParamValueRange value) {
            tmp.valueRange = value; return this;
        }
        // endregion

        // region BUILD
        public SbtCfgParamInfo build () throws IllegalStateException
        {
            // currentValue must be checked for null before the type checks below, which call
            // currentValue.getType().
            if (tmp.key == null) throw new IllegalStateException("'key' not set");
            if (tmp.group == null) throw new IllegalStateException("'group' not set");
            if (tmp.flags == null) throw new IllegalStateException("'flags' not set");
            if (tmp.currentValue == null) throw new IllegalStateException("'currentValue' not set");
            // Each optional part must have the same type as currentValue; for example, a
            // valueRange whose type differs from currentValue's makes build throw "'valueRange'
            // type mismatch". Checks run in the order picker, range, step, so only the first
            // failure is reported.
            if ((tmp.pickerValues != null) && (!tmp.currentValue.getType().equals(tmp.pickerValues.getType()))) throw new IllegalStateException("'pickerValues' type mismatch");
            if ((tmp.valueRange != null) && (!tmp.currentValue.getType().equals(tmp.valueRange.getType()))) throw new IllegalStateException("'valueRange' type mismatch");
            if ((tmp.stepValue != null) && (!tmp.currentValue.getType().equals(tmp.stepValue.getType()))) throw new IllegalStateException("'stepValue' type mismatch");

            // Copying into a fresh instance means later setter calls on this Builder do not reach
            // results already built, and the same Builder can build again.
            SbtCfgParamInfo result = new SbtCfgParamInfo(); result.apply(tmp);
            return result;
        }
        // endregion
    }
    // endregion
}
