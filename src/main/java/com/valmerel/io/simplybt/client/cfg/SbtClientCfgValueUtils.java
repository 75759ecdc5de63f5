/*
 * Validates a proposed new value for a configuration parameter against that parameter's current
 * info before it is written. validateNewParamValue first requires the new value's type to equal
 * the current value's type, then by numeric type code applies an int range check, a long range
 * check, a string data-size match or a picker-membership check, and finally checks the writable
 * and locked flags. Two boolean fields, both starting true, switch off the two flag checks. Each
 * failure is thrown as an SbtClientCfgParamException subtype carrying the parameter key, and
 * nothing is modified.
 */
package com.valmerel.io.simplybt.client.cfg;

import app.text.StringOps;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamInvalidValueException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamTypeMismatchException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamWriteNotPermittedException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamFlags;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamValueRange;

public class SbtClientCfgValueUtils
{
    /**
     * When false, read-only parameters pass validation; the field is public, so it can also be
     * changed without the setter.
     */
    public boolean assertParameterWritable = true;
    /**
     * When false, locked parameters pass validation.
     */
    public boolean assertParameterUnlocked = true;
   
    /**
     * Bounds are inclusive and a parameter without a value range accepts any int; for a range [0,
     * 10], 10 passes and 11 throws an exception whose message names the value and both bounds.
     */
    private void assertInIntRange(SbtCfgParamInfo paramInfo, SbtCfgParamTypedValue paramValue)
            throws SbtClientCfgParamInvalidValueException
    {
        if (!paramInfo.hasValueRange())
        {
            return;
        }
        SbtCfgParamValueRange valueRange = paramInfo.getValueRange();
        // Both bounds and the value are converted to int, so this check is only used for the
        // int-typed codes in validateNewParamValue.
        int minValue = valueRange.getMinValue().getValueAsInt();
        int maxValue = valueRange.getMaxValue().getValueAsInt();
        int actualValue = paramValue.getValueAsInt();
        if ((actualValue < minValue) || (actualValue > maxValue))
        {
            StringBuilder sb = StringOps.newBuilderIntPairSuffix(
                    "value (", actualValue,
                    ") out of range [", minValue, ", ");
            sb.append(maxValue).append("]");
            throw new SbtClientCfgParamInvalidValueException(paramInfo.getKey(), sb.toString());
        }
    }

    /**
     * Same inclusive check done in long arithmetic, so values beyond int range are compared
     * without truncation.
     */
    private void assertInLongRange(SbtCfgParamInfo paramInfo, SbtCfgParamTypedValue paramValue)
            throws SbtClientCfgParamInvalidValueException
    {
        if (!paramInfo.hasValueRange())
        {
            return;
        }
        SbtCfgParamValueRange valueRange = paramInfo.getValueRange();
        long minValue = valueRange.getMinValue().getValueAsLong();
        long maxValue = valueRange.getMaxValue().getValueAsLong();
        long actualValue = paramValue.getValueAsLong();
        if ((actualValue < minValue) || (actualValue > maxValue))
        {
            StringBuilder sb = StringOps.newBuilderLongString("value (", actualValue, ") out of range [")
                    .append(minValue)
                    .append(", ")
                    .append(maxValue)
                    .append("]");
            throw new SbtClientCfgParamInvalidValueException(paramInfo.getKey(), sb.toString());
        }
    }

    /**
     * Linear scan comparing with equals; the first match accepts, and an empty picker list rejects
     * every value.
     */
    private void assertValidPickerValue(SbtCfgParamInfo paramInfo, SbtCfgParamTypedValue paramValue)
            throws SbtClientCfgParamInvalidValueException
    {
        SbtCfgParamTypedValue[] validValues = paramInfo.getPickerValues().getValues();
        for (SbtCfgParamTypedValue tv : validValues)
        {
            if (paramValue.equals(tv))
            {
                return;
            }
        }
        throw new SbtClientCfgParamInvalidValueException(paramInfo.getKey(), "not a valid picker value");
    }

    // ----------------------------------------------------------------
    // utility API
    // ----------------------------------------------------------------
    
    /**
     * Returns whether a new parameter value may only be set on an unlocked parameter (true) or not (false).
     * By default being unlocked is enforced.
     */
    public boolean isAssertParameterUnlocked() { return assertParameterUnlocked; }
    
    /**
     * Returns whether read/write access is enforced (true) or not (false) for a new parameter
     * value to be set. By default read/write access is enforced.
     */
    public boolean isAssertParameterWritable() { return assertParameterWritable; }
    
    /**
     * Turning this off lets validateNewParamValue accept values for locked parameters.
     */
    public void setAssertParameterUnlocked(boolean assertParameterUnlocked)
    {
        this.assertParameterUnlocked = assertParameterUnlocked;
    }
    
    /**
     * Turning this off lets validateNewParamValue accept values for read-only parameters.
     */
    public void setAssertParameterWritable(boolean assertParameterWritable)
    {
        this.assertParameterWritable = assertParameterWritable;
    }

    /**
     * Checks, if <code>newValue</code> is a valid for parameter <code>currentParamInfo</code>.<p/>
     * If validation fails, an appropriate descendant of {@link SbtClientCfgParamException}
     * is thrown.
     * </p>
     * Checks performed:
     * <ul>
     *     <li>new value has the same type as existing one</li>
     *     <li>range check for integer and long types</li>
     *     <li>total parameter data size match for string types</li>
     *     <li>value is part of the picker values for picker types</li>
     *     <li>READ/WRITE access for target parameter</li>
     *     <li>UNLOCK status requirement</li>
     * </ul>
     */
    public void validateNewParamValue(SbtCfgParamInfo currentParamInfo, SbtCfgParamTypedValue newValue)
            throws IllegalArgumentException, SbtClientCfgParamException
    {
        // Both arguments are checked before any dereference, as the declared
        // IllegalArgumentException covers.
        ArgUtils.assertNotNull(currentParamInfo);
        ArgUtils.assertNotNull(newValue);

        SbtCfgParamKey paramKey = currentParamInfo.getKey();
        SbtCfgParamTypedValue currentParamValue = currentParamInfo.getCurrentValue();
        // The type comes from the current value, so the info must carry a current value for
        // validation to work.
        SbtCfgParamType paramType = currentParamValue.getType();

        // --- type check
        if (!paramType.equals(newValue.getType())) {
            // A type mismatch is reported before any content check runs.
            throw new SbtClientCfgParamTypeMismatchException(paramKey);
        }

        // --- parameter content
        switch (paramType.getValue())
        {
            // Type codes 1, 2, 7 and 8 are range-checked as int.
            case 1:
            case 2:
            case 7:
            case 8:
                this.assertInIntRange(currentParamInfo, newValue);
                break;

            // Type codes 3 and 9 are range-checked as long.
            case 3:
            case 9:
                this.assertInLongRange(currentParamInfo, newValue);
                break;

            // For codes 5 and 6 only the data size is compared, not the content; a current size of
            // 16 and a new size of 12 throws, naming expected and actual sizes.
            case 5:
            case 6:
                int currentDataSize = currentParamValue.getValueAsCfgString().getDataSize();
                int newDataSize = newValue.getValueAsCfgString().getDataSize();
                if (currentDataSize != newDataSize) {
                    throw new SbtClientCfgParamInvalidValueException(paramKey,
                            StringOps.appendIntPair("data size mismatch - exp: ",
                                    currentDataSize, ", got: ", newDataSize));
                }
                break;

            // Codes 10, 11 and 12 must match one of the parameter's picker values.
            case 10:
            case 11:
            case 12:
                this.assertValidPickerValue(currentParamInfo, newValue);
                break;

            // Any other type code gets no content check but still goes through the flag checks
            // below.
            default:
                break;
        }

        // --- target parameter properties (access flags)
        SbtCfgParamFlags flags = currentParamInfo.getFlags();

        // Flag checks run only after the content passes, so a read-only parameter given a bad
        // value reports the content error first.
        if (this.assertParameterWritable && !flags.isWritable()) {
            throw new SbtClientCfgParamWriteNotPermittedException(paramKey, "read-only parameter");
        }
        // The lock check comes last, so a parameter that is both read-only and locked reports
        // "read-only parameter" when both checks are enabled.
        if (this.assertParameterUnlocked && flags.isLocked()) {
            throw new SbtClientCfgParamWriteNotPermittedException(paramKey, "parameter LOCKED");
        }
    }
}
