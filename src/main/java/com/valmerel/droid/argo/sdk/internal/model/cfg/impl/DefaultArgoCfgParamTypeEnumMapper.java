/*
 * Translates configuration parameter types in both directions between the SDK's ArgoCfgParamType
 * and the simplybt SbtCfgParamType. The constructor fills one table from API type to Sbt type,
 * then inverts it into a second table keyed by the Sbt type's integer value, so both directions
 * agree. Both tables are wrapped read-only once built, and null input maps to null either way.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg.impl;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelA2FEnumMapper;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoCfgParamTypeEnumMapper
        implements IArgoModelF2AEnumMapper<SbtCfgParamType, ArgoCfgParamType>,
        IArgoModelA2FEnumMapper<SbtCfgParamType, ArgoCfgParamType> {

    private final Map<ArgoCfgParamType, SbtCfgParamType> argo2SbtMap;

    /**
     * Keyed by SbtCfgParamType.getValue() rather than the constant itself, so lookups match on the
     * numeric code; if two Sbt types shared a code, whichever entry the loop reached last would
     * win.
     */
    private final Map<Integer, ArgoCfgParamType> sbt2ArgoMap;

    public DefaultArgoCfgParamTypeEnumMapper() {

        final int enumCount = ArgoCfgParamType.values().length;

        final Map<ArgoCfgParamType, SbtCfgParamType> argo2SbtMapUnmodified = new HashMap<>(enumCount);
        // Seventeen API types are mapped one to one. A type left out here maps to null in
        // getForeignEntity, and its Sbt counterpart maps to null in getArgoValue.
        argo2SbtMapUnmodified.put(ArgoCfgParamType.BOOLEAN, SbtCfgParamType.BOOLEAN);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.BOOLEAN_TRIGGER, SbtCfgParamType.BOOLEAN_TRIGGER);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.PASSAGE_MODE_SCHEDULE, SbtCfgParamType.PASSAGE_MODE_SCHEDULE);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.PASSWORD, SbtCfgParamType.PASSWORD);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.PICKER_UINT8, SbtCfgParamType.PICKER_UINT8);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.PICKER_UINT16, SbtCfgParamType.PICKER_UINT16);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.PICKER_UINT32, SbtCfgParamType.PICKER_UINT32);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.STEP_UINT8, SbtCfgParamType.STEP_UINT8);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.STEP_UINT16, SbtCfgParamType.STEP_UINT16);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.STEP_UINT32, SbtCfgParamType.STEP_UINT32);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.STRING, SbtCfgParamType.STRING);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.TIME_PROFILE, SbtCfgParamType.TIME_PROFILE);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.UBYTE_ARR, SbtCfgParamType.UBYTE_ARR);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.UINT8, SbtCfgParamType.UINT8);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.UINT16, SbtCfgParamType.UINT16);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.UINT32, SbtCfgParamType.UINT32);
        argo2SbtMapUnmodified.put(ArgoCfgParamType.VFU_PROFILE, SbtCfgParamType.VFU_PROFILE);

        final Map<Integer, ArgoCfgParamType> sbt2ArgoMapUnmodified = new HashMap<>(enumCount);
        // The inverse is derived from the first map rather than written out, so adding a pair
        // above updates both directions.
        for (final Map.Entry<ArgoCfgParamType, SbtCfgParamType> entry : argo2SbtMapUnmodified.entrySet()) {
            sbt2ArgoMapUnmodified.put(entry.getValue().getValue(), entry.getKey());
        }

        this.argo2SbtMap = Collections.unmodifiableMap(argo2SbtMapUnmodified);
        this.sbt2ArgoMap = Collections.unmodifiableMap(sbt2ArgoMapUnmodified);
    }

    @Override
    public ArgoCfgParamType getArgoValue(final SbtCfgParamType sbtParamType) {
        if (sbtParamType == null) {
            return null;
        }
        return this.sbt2ArgoMap.get(sbtParamType.getValue());
    }

    @Override
    public SbtCfgParamType getForeignEntity(final ArgoCfgParamType argoParamType) {
        if (argoParamType == null) {
            return null;
        }
        return this.argo2SbtMap.get(argoParamType);
    }

}
