/*
 * Converts between the Argo fingerprint API model and SBT fingerprint objects. Wrapping builds
 * package-level view classes around SBT values, and unwrapping hands the argument to
 * ArgoModelWrapUtils along with the concrete wrapper class this package produces. One template
 * type mapper is created per adapter and is shared by the template wrap methods and by every
 * builder the adapter creates. Each wrap method returns null for null input, and template data is
 * given its Argo type before its wrapper is constructed.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp.impl;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateType;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;

/**
 * Argo <-> SBT Fingerprint model adapter.
 */
public class DefaultArgoSbtFingerprintModelAdapter implements IArgoSbtFingerprintModelAdapter {
    /**
     * This single mapper is shared by both wrap methods and by each builder from
     * createFpTemplateUserDataExtBuilder.
     */
    private final DefaultArgoFpTemplateTypeEnumMapper templateTypeMapper;

    public DefaultArgoSbtFingerprintModelAdapter() {
        templateTypeMapper = new DefaultArgoFpTemplateTypeEnumMapper();
    }

    @Override
    public ArgoFpTemplateUserDataExt.Builder createFpTemplateUserDataExtBuilder() {
        // The builder receives the mapper so that setTemplateType can translate the Argo type into
        // its SBT counterpart.
        return new SbtArgoFpTemplateUserDataExt.Builder(templateTypeMapper);
    }

    @Override
    public SbtFpTemplateUserData unwrapFpTemplateUserData(ArgoFpTemplateUserData argoValue) throws IllegalArgumentException {
        // The expected wrapper class is passed along, and the declared IllegalArgumentException
        // propagates to the caller.
        return ArgoModelWrapUtils.unwrapForeignEntity(argoValue, SbtArgoFpTemplateUserData.class);
    }

    @Override
    public SbtFpTemplateUserDataExt unwrapFpTemplateUserDataExt(ArgoFpTemplateUserDataExt argoValue) throws IllegalArgumentException {
        return ArgoModelWrapUtils.unwrapForeignEntity(argoValue, SbtArgoFpTemplateUserDataExt.class);
    }

    @Override
    public ArgoFpEnrollmentProgressNotification wrapFpEnrollNotification(SbtFpEnrollNotification foreignValue) {
        if (foreignValue == null) {
            return null;
        }
        return new SbtArgoFpEnrollmentProgressNotification(foreignValue);
    }

    @Override
    public ArgoFpTemplateUserData wrapFpTemplateUserData(SbtFpTemplateUserData foreignValue) throws IllegalArgumentException {
        if (foreignValue == null) {
            return null;
        }
        // For a non-null SBT type this never yields null: unmapped types become UNKNOWN. If
        // getTemplateType() itself returns null, the mapper returns null and the wrapper
        // constructor's not-null check rejects it.
        ArgoFpTemplateType templateType = templateTypeMapper.getArgoValue(foreignValue.getTemplateType());
        return new SbtArgoFpTemplateUserData(foreignValue, templateType);
    }

    @Override
    public ArgoFpTemplateUserDataExt wrapFpTemplateUserDataExt(SbtFpTemplateUserDataExt foreignValue) throws IllegalArgumentException {
        if (foreignValue == null) {
            return null;
        }
        ArgoFpTemplateType templateType = templateTypeMapper.getArgoValue(foreignValue.getTemplateType());
        return new SbtArgoFpTemplateUserDataExt(foreignValue, templateType);
    }
}
