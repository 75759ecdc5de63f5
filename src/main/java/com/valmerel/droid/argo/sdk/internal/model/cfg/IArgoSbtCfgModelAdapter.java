/*
 * Converts configuration parameters across the boundary. The unwrap methods turn Argo parameter
 * types and typed values into SimplyBT ones and may reject an argument with
 * IllegalArgumentException. The wrap methods go the other way and declare no such exception. The
 * create methods build an Argo typed value from a passage mode schedule, a time profile or a
 * validity-from-use profile, so that value can be handled like any other configuration parameter.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Adapts configuration parameter models between SimplyBT and the Argo API.
 */
public interface IArgoSbtCfgModelAdapter {

    ArgoCfgParamTypedValue createPassageModeScheduleParamTypedValue(ArgoPassageModeSchedule schedule) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createTimeProfileParamTypedValue(ArgoTimeProfile profile) throws IllegalArgumentException;

    ArgoCfgParamTypedValue createVfuProfileParamTypedValue(ArgoVfuProfile profile) throws IllegalArgumentException;

    SbtCfgParamType unwrapParamType(ArgoCfgParamType paramType) throws IllegalArgumentException;

    SbtCfgParamTypedValue unwrapParamTypedValue(ArgoCfgParamTypedValue paramTypedValue) throws IllegalArgumentException;

    /**
     * Unlike the unwrap direction, wrapping declares no IllegalArgumentException.
     */
    ArgoCfgParamTypedValue wrapParamTypedValue(SbtCfgParamTypedValue paramTypedValue);

    ArgoCfgParamInfo wrapParamInfo(SbtCfgParamInfo paramInfo);

}
