/*
 * Builds typed configuration values for the SDK API and checks candidate values against their type
 * limits. Boolean and integer values are created as SbtCfgParamTypedValue and then wrapped by the
 * injected IArgoSbtCfgModelAdapter. Schedule, time profile and VFU profile values are handed to
 * that adapter whole. A string value needs an existing string-typed value whose maximum byte size
 * bounds both the padded string and the validity check. The isValid methods only test ranges or
 * UTF-8 byte length and create nothing.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg.impl;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValueFactory;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgValueString;

import java.nio.charset.Charset;

public class DefaultArgoCfgParamTypedValueFactory implements ArgoCfgParamTypedValueFactory {

    /**
     * String length limits are measured in bytes of this charset, not in characters.
     */
    private static final Charset STRING_VALUE_CHARSET = Charset.forName("UTF-8");

    /**
     * Shared by every create method, either to wrap a built Sbt value or to build a profile or
     * schedule value itself.
     */
    private final IArgoSbtCfgModelAdapter cfgModelAdapter;

    public DefaultArgoCfgParamTypedValueFactory(final IArgoSbtCfgModelAdapter cfgModelAdapter) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cfgModelAdapter);
        this.cfgModelAdapter = cfgModelAdapter;
    }

    private ArgoCfgParamTypedValue create(final SbtCfgParamTypedValue paramValue) throws IllegalArgumentException {
        return this.cfgModelAdapter.wrapParamTypedValue(paramValue);
    }

    /**
     * Rejects null or a value that cannot be read as a string, because the string methods need its
     * maximum data size.
     */
    private void doAssertStringParamValue(final ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException {
        ArgUtils.assertNotNull(paramTypedValue);
        if (!paramTypedValue.canGetValueAsString()) {
            throw new IllegalArgumentException("value type mismatch - got: " + paramTypedValue.getType());
        }
    }

    @Override
    public ArgoCfgParamTypedValue createBooleanTrigger(final boolean value) {
        return create(SbtCfgParamTypedValue.createBooleanTrigger(value));
    }

    @Override
    public ArgoCfgParamTypedValue createBooleanValue(final boolean value) {
        return create(SbtCfgParamTypedValue.createBooleanValue(value));
    }

    @Override
    public ArgoCfgParamTypedValue createPassageModeSchedule(final ArgoPassageModeSchedule value)
            throws IllegalArgumentException {
        // Schedules, time profiles and VFU profiles are converted by the adapter itself rather
        // than through SbtCfgParamTypedValue.
        return this.cfgModelAdapter.createPassageModeScheduleParamTypedValue(value);
    }

    @Override
    public ArgoCfgParamTypedValue createPickerUInt16(final int value) throws IllegalArgumentException {
        // The range is not checked here; isValidUInt16 can test the value beforehand.
        return create(SbtCfgParamTypedValue.createUInt16Picker(value));
    }

    @Override
    public ArgoCfgParamTypedValue createPickerUInt32(final long value) throws IllegalArgumentException {
        return create(SbtCfgParamTypedValue.createUInt32Picker(value));
    }

    @Override
    public ArgoCfgParamTypedValue createPickerUInt8(final int value) throws IllegalArgumentException {
        return create(SbtCfgParamTypedValue.createUInt8Picker(value));
    }

    @Override
    public ArgoCfgParamTypedValue createString(
            final String value,
            final ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException {
        doAssertStringParamValue(paramTypedValue);
        // The new string is padded to the template value's maximum data size; only that size is
        // read from paramTypedValue.
        final SbtCfgParamTypedValue sbtValue = SbtCfgParamTypedValue.createString(
                SbtCfgValueString.fromStringPadded(value, paramTypedValue.getStringDataSizeMax()));
        return create(sbtValue);
    }

    @Override
    public ArgoCfgParamTypedValue createTimeProfile(final ArgoTimeProfile value) throws IllegalArgumentException {
        return this.cfgModelAdapter.createTimeProfileParamTypedValue(value);
    }

    @Override
    public ArgoCfgParamTypedValue createUInt16(final int value) throws IllegalArgumentException {
        return create(SbtCfgParamTypedValue.createUInt16(value));
    }

    @Override
    public ArgoCfgParamTypedValue createUInt32(final long value) throws IllegalArgumentException {
        return create(SbtCfgParamTypedValue.createUInt32(value));
    }

    @Override
    public ArgoCfgParamTypedValue createUInt8(final int value) throws IllegalArgumentException {
        return create(SbtCfgParamTypedValue.createUInt8(value));
    }

    @Override
    public ArgoCfgParamTypedValue createVfuProfile(final ArgoVfuProfile value) throws IllegalArgumentException {
        return this.cfgModelAdapter.createVfuProfileParamTypedValue(value);
    }

    @Override
    public boolean isStringValid(
            final String value,
            final ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException {
        doAssertStringParamValue(paramTypedValue);
        // Uses the template value's maximum data size as the byte limit.
        return isStringValid(value, paramTypedValue.getStringDataSizeMax());
    }

    @Override
    public boolean isStringValid(final String value, final int maxBytes) throws IllegalArgumentException {
        // maxBytes is checked with assertUInt before use, and a null string counts as invalid
        // rather than as an error.
        ArgUtils.assertUInt(maxBytes);
        if (value == null) {
            return false;
        }
        // Counts encoded bytes, not characters. With maxBytes 4, "abcd" passes at 4 bytes, but
        // "äbcd" fails at 5 because ä takes 2 bytes in UTF-8.
        return value.getBytes(STRING_VALUE_CHARSET).length <= maxBytes;
    }

    @Override
    public boolean isValidUInt16(final int value) {
        // The unsigned range checks delegate to IntConstants for 8, 16 or 32 bits, matching the
        // widths of the create methods.
        return IntConstants.isUInt16(value);
    }

    @Override
    public boolean isValidUInt32(final long value) {
        return IntConstants.isUInt32(value);
    }

    @Override
    public boolean isValidUInt8(final int value) {
        return IntConstants.isUInt8(value);
    }

}
