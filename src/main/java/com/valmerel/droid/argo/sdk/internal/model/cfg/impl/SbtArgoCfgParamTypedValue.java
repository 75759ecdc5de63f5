/*
 * Presents one configuration value through the public ArgoCfgParamTypedValue interface, backed by
 * a core SbtCfgParamTypedValue and paired with its public type and an optional public object.
 * Scalar accessors (boolean, bytes, int, long, string) ask the core entity and turn its
 * IllegalStateException into null, or 0 for the string size. Structured accessors (passage mode
 * schedule, time profile, VFU profile) test the stored object's runtime class and cast it, so
 * their can and get methods always agree.
 */
package com.valmerel.droid.argo.sdk.internal.model.cfg.impl;

import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamType;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

class SbtArgoCfgParamTypedValue extends AbstractArgoModelForeignEntityWrapper<SbtCfgParamTypedValue> implements ArgoCfgParamTypedValue {
    private final ArgoCfgParamType type;
    /**
     * Holds the public-model object for structured types; null for every other type.
     */
    private final Object objParamValue;

    public SbtArgoCfgParamTypedValue(SbtCfgParamTypedValue foreignEntity, ArgoCfgParamType type, Object objParamValue) {
        super(foreignEntity);
        // The type is required, while objParamValue may be null for non-structured values.
        ArgUtils.assertNotNull(type);
        this.type = type;
        this.objParamValue = objParamValue;
    }

    @Override
    public boolean canGetValueAsBoolean() {
        return foreignEntity.canGetValueAsBoolean();
    }

    @Override
    public boolean canGetValueAsBytes() {
        // Byte availability follows the core entity's unsigned-byte accessor.
        return foreignEntity.canGetValueAsUBytes();
    }

    @Override
    public boolean canGetValueAsInt() {
        return foreignEntity.canGetValueAsInt();
    }

    @Override
    public boolean canGetValueAsLong() {
        return foreignEntity.canGetValueAsLong();
    }

    @Override
    public boolean canGetValueAsPassageModeSchedule() {
        // Answered from the stored object, not the core entity, so this is true only when the
        // adapter supplied a public schedule.
        return objParamValue instanceof ArgoPassageModeSchedule;
    }

    @Override
    public boolean canGetValueAsString() {
        return foreignEntity.canGetValueAsCfgString();
    }

    @Override
    public boolean canGetValueAsTimeProfile() {
        return objParamValue instanceof ArgoTimeProfile;
    }

    @Override
    public boolean canGetValueAsVfuProfile() {
        return objParamValue instanceof ArgoVfuProfile;
    }

    @Override
    public int getStringDataSizeMax() {
        try {
            // Reports the string's data size; a value that is not a string yields 0, which cannot
            // be told apart from a zero-size string.
            return foreignEntity.getValueAsCfgString().getDataSize();
        } catch (IllegalStateException ignored) {
            return 0;
        }
    }

    @Override
    public ArgoCfgParamType getType() {
        return type;
    }

    @Override
    public Boolean getValueAsBoolean() {
        try {
            // The core entity throws IllegalStateException when the value is not of this kind;
            // mapping it to null lets callers test for null instead of calling
            // canGetValueAsBoolean first.
            return foreignEntity.getValueAsBoolean();
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    @Override
    public byte[] getValueAsBytes() {
        try {
            // Converts the core unsigned-byte value into a plain byte array.
            return foreignEntity.getValueAsUBytes().toArray();
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    @Override
    public Integer getValueAsInt() {
        try {
            return foreignEntity.getValueAsInt();
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    @Override
    public Long getValueAsLong() {
        try {
            return foreignEntity.getValueAsLong();
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    @Override
    public ArgoPassageModeSchedule getValueAsPassageModeSchedule() {
        // The cast is guarded by the instanceof test, so a mismatched value returns null instead
        // of throwing ClassCastException.
        if (canGetValueAsPassageModeSchedule()) {
            return (ArgoPassageModeSchedule) objParamValue;
        }
        return null;
    }

    @Override
    public String getValueAsString() {
        try {
            // Leading and trailing whitespace is removed, so a stored "abc  " is returned as
            // "abc".
            return foreignEntity.getValueAsCfgString().getValue().trim();
        } catch (IllegalStateException ignored) {
            return null;
        }
    }

    @Override
    public ArgoTimeProfile getValueAsTimeProfile() {
        if (canGetValueAsTimeProfile()) {
            return (ArgoTimeProfile) objParamValue;
        }
        return null;
    }

    @Override
    public ArgoVfuProfile getValueAsVfuProfile() {
        if (canGetValueAsVfuProfile()) {
            return (ArgoVfuProfile) objParamValue;
        }
        return null;
    }
}
