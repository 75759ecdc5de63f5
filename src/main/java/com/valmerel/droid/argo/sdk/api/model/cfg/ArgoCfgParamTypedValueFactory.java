/*
 * Declares creation of ArgoCfgParamTypedValue instances, one create method per value type. Boolean
 * checks for the unsigned integer ranges and for strings let a caller test an input before a
 * create call that declares IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.api.model.cfg;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;

/**
 * Creates typed configuration parameter values.
 */
public interface ArgoCfgParamTypedValueFactory {

    ArgoCfgParamTypedValue createBooleanTrigger(boolean value);

    ArgoCfgParamTypedValue createBooleanValue(boolean value);

    ArgoCfgParamTypedValue createPassageModeSchedule(ArgoPassageModeSchedule value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createPickerUInt16(int value) throws IllegalArgumentException;

    /**
     * The 32-bit forms take a long because an unsigned 32-bit value reaches 4294967295, above
     * Java's int maximum of 2147483647. The 8-bit and 16-bit forms fit in an int.
     */
    ArgoCfgParamTypedValue createPickerUInt32(long value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createPickerUInt8(int value) throws IllegalArgumentException;

    /**
     * Takes an existing typed value alongside the text, matching the isStringValid overload with
     * the same parameters; the other isStringValid overload takes a byte limit directly.
     */
    ArgoCfgParamTypedValue createString( String value, ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createTimeProfile(ArgoTimeProfile value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createUInt16(int value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createUInt32(long value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createUInt8(int value) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createVfuProfile(ArgoVfuProfile value) throws IllegalArgumentException;

    boolean isStringValid( String value, ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException;

    boolean isStringValid(String value, int maxBytes) throws IllegalArgumentException;

    boolean isValidUInt16(int value);

    boolean isValidUInt32(long value);

    boolean isValidUInt8(int value);

}
