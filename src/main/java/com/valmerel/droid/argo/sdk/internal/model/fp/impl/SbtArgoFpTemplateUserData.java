/*
 * Gives a read-only Argo view of SBT template user data. The resolved Argo template type and the
 * SBT per-template info array are captured once at construction. The count and index accessors all
 * read that array, checking each index against 0 through length−1 first.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp.impl;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateType;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateInfo;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;

/**
 * Sbt-based ArgoFpTemplateUserData.
 */
class SbtArgoFpTemplateUserData extends AbstractArgoModelForeignEntityWrapper<SbtFpTemplateUserData> implements
        ArgoFpTemplateUserData {
    private final ArgoFpTemplateType templateType;
    private final SbtFpTemplateInfo[] sbtInfoArr;

    public SbtArgoFpTemplateUserData(SbtFpTemplateUserData foreignEntity, ArgoFpTemplateType templateType) {
        super(foreignEntity);

        // ..checks
        ArgUtils.assertNotNull(templateType);

        // The type must be non-null. The adapter passes UNKNOWN rather than null for unmapped SBT
        // types.
        this.templateType = templateType;
        // The array reference is taken once. With an empty array the count is 0, and every index
        // fails the range 0..−1.
        sbtInfoArr = foreignEntity.getInfoArr();
    }

    @Override
    public int getTemplateCount() {
        return sbtInfoArr.length;
    }

    @Override
    public int getTemplateDataSize(int index) throws IllegalArgumentException {
        // With two templates only 0 and 1 pass, and an index of 2 is rejected with
        // IllegalArgumentException.
        ArgUtils.assertInRange(index, 0, sbtInfoArr.length - 1);
        return sbtInfoArr[index].getDataSize();
    }

    @Override
    public int getTemplateQuality(int index) throws IllegalArgumentException {
        ArgUtils.assertInRange(index, 0, sbtInfoArr.length - 1);
        return sbtInfoArr[index].getQuality().getValue();
    }

    @Override
    public ArgoFpTemplateType getTemplateType() {
        return templateType;
    }
}
