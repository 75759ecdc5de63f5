/*
 * Translates fingerprint template types between the SBT enum and the Argo API enum, in both
 * directions. The constructor writes the SBT-to-Argo pairs by hand and builds the reverse table by
 * inverting them. Both tables are then wrapped as unmodifiable maps, so the mapper never changes
 * after construction. A null input gives null in both directions. SBT values with no pair become
 * UNKNOWN, while Argo values with no pair, such as UNKNOWN itself, give null.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp.impl;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateType;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelA2FEnumMapper;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ArgoFpTemplateType <-> SbtFpTemplateType mapper.
 */
class DefaultArgoFpTemplateTypeEnumMapper
        implements IArgoModelF2AEnumMapper<SbtFpTemplateType, ArgoFpTemplateType>,
        IArgoModelA2FEnumMapper<SbtFpTemplateType, ArgoFpTemplateType> {
    private final Map<ArgoFpTemplateType, SbtFpTemplateType> argo2SbtMap;
    private final Map<SbtFpTemplateType, ArgoFpTemplateType> sbt2ArgoMap;

    public DefaultArgoFpTemplateTypeEnumMapper() {
        // The Argo value count is only an initial capacity hint for both maps and does not limit
        // how many pairs can be added.
        final int entryCount = ArgoFpTemplateType.values().length;

        Map<SbtFpTemplateType, ArgoFpTemplateType> sbt2Argo = new HashMap<SbtFpTemplateType, ArgoFpTemplateType>(
                entryCount);
        sbt2Argo.put(SbtFpTemplateType.ANSI_378, ArgoFpTemplateType.ANSI_378);
        sbt2Argo.put(SbtFpTemplateType.ISO_19794_2_500B, ArgoFpTemplateType.ISO_19794_2_500B);
        sbt2Argo.put(SbtFpTemplateType.ISO_19794_2_600B, ArgoFpTemplateType.ISO_19794_2_600B);
        sbt2Argo.put(SbtFpTemplateType.ISO_19794_2_VAR, ArgoFpTemplateType.ISO_19794_2_VAR);
        sbt2Argo.put(SbtFpTemplateType.UNION, ArgoFpTemplateType.UNION);

        Map<ArgoFpTemplateType, SbtFpTemplateType> argo2Sbt = new HashMap<ArgoFpTemplateType, SbtFpTemplateType>(
                entryCount);
        // The reverse table is derived rather than written out, so a pair added to sbt2Argo
        // appears in both directions. This relies on each Argo value occurring only once among the
        // values.
        for (Map.Entry<SbtFpTemplateType, ArgoFpTemplateType> entry : sbt2Argo.entrySet()) {
            argo2Sbt.put(entry.getValue(), entry.getKey());
        }

        argo2SbtMap = Collections.unmodifiableMap(argo2Sbt);
        sbt2ArgoMap = Collections.unmodifiableMap(sbt2Argo);
    }

    @Override
    public ArgoFpTemplateType getArgoValue(SbtFpTemplateType foreignEntityValue) {
        if (foreignEntityValue == null) {
            return null;
        }
        ArgoFpTemplateType result = sbt2ArgoMap.get(foreignEntityValue);
        // An unmapped SBT type becomes UNKNOWN instead of null. This lets the wrappers, which
        // reject a null template type, still wrap data whose type has no Argo equivalent.
        if (result == null) {
            result = ArgoFpTemplateType.UNKNOWN;
        }
        return result;
    }

    @Override
    public SbtFpTemplateType getForeignEntity(ArgoFpTemplateType argoValue) {
        if (argoValue == null) {
            return null;
        }
        // Returns null for Argo values with no SBT pair, such as UNKNOWN. The builder's
        // setTemplateType turns that null into an IllegalArgumentException.
        return argo2SbtMap.get(argoValue);
    }
}
