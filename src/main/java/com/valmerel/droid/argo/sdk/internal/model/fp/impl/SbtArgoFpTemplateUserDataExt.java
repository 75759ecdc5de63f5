/*
 * Presents SBT extended template user data, which includes the raw template bytes, through the
 * Argo interface, and supplies a builder that assembles such data. The wrapper captures the Argo
 * type and the SBT details array once and serves count, bytes, hex, size and quality by index,
 * checking the range first. toFpTemplateUserData produces the plain view without bytes. The
 * builder fills an SBT builder step by step. build requires the type to have been set, and
 * requires index 0 to be filled whenever index 1 is.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp.impl;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateType;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelA2FEnumMapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDetails;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateQuality;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateType;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;

/**
 * Sbt-based ArgoFpTemplateUserDataExt.
 */
class SbtArgoFpTemplateUserDataExt extends AbstractArgoModelForeignEntityWrapper<SbtFpTemplateUserDataExt> implements
        ArgoFpTemplateUserDataExt {
    private final ArgoFpTemplateType templateType;
    private final SbtFpTemplateDetails[] sbtDetailsArr;

    public SbtArgoFpTemplateUserDataExt(SbtFpTemplateUserDataExt foreignEntity, ArgoFpTemplateType templateType) {
        super(foreignEntity);

        // ..checks
        ArgUtils.assertNotNull(templateType);

        this.templateType = templateType;
        sbtDetailsArr = foreignEntity.getDetailsArr();
    }

    @Override
    public int getTemplateCount() {
        return sbtDetailsArr.length;
    }

    @Override
    public byte[] getTemplateData(int index) throws IllegalArgumentException {
        // With two details entries the valid indices are 0 and 1. Anything else throws
        // IllegalArgumentException before the array is read.
        ArgUtils.assertInRange(index, 0, sbtDetailsArr.length - 1);
        return sbtDetailsArr[index].getData().toArray();
    }

    @Override
    public String getTemplateDataAsHexString(int index) throws IllegalArgumentException {
        // Going through getTemplateData applies the same range check, and the hex string is
        // produced from those same bytes.
        return HexStringUtils.ubyteArrToSimpleHexString(getTemplateData(index));
    }

    @Override
    public int getTemplateDataSize(int index) throws IllegalArgumentException {
        ArgUtils.assertInRange(index, 0, sbtDetailsArr.length - 1);
        // The size is the length of the stored data for that entry.
        return sbtDetailsArr[index].getData().length();
    }

    @Override
    public int getTemplateQuality(int index) throws IllegalArgumentException {
        ArgUtils.assertInRange(index, 0, sbtDetailsArr.length - 1);
        return sbtDetailsArr[index].getQuality().getValue();
    }

    @Override
    public ArgoFpTemplateType getTemplateType() {
        return templateType;
    }

    @Override
    public ArgoFpTemplateUserData toFpTemplateUserData() {
        // The SBT type is copied from the wrapped entity rather than re-mapped from templateType.
        // Each details entry adds one info in array order, so index i refers to the same template
        // in both views.
        SbtFpTemplateUserData.Builder sbtBuilder = new SbtFpTemplateUserData.Builder()
                .setTemplateType(foreignEntity.getTemplateType());
        for (SbtFpTemplateDetails sbtDetails : sbtDetailsArr) {
            sbtBuilder.addInfo(sbtDetails.toInfo());
        }
        // The already-resolved Argo type is reused, so an UNKNOWN type carries over unchanged.
        return new SbtArgoFpTemplateUserData(sbtBuilder.build(), templateType);
    }

    public static class Builder implements ArgoFpTemplateUserDataExt.Builder {
        /**
         * Maps builder index to SBT template ID: index 0 is TEMPLATE_1 and index 1 is TEMPLATE_2.
         * The table's length bounds the accepted indices and sizes the flags array.
         */
        private static final SbtFpTemplateId[] templateIdx2IdMap = new SbtFpTemplateId[] {
                SbtFpTemplateId.TEMPLATE_1, SbtFpTemplateId.TEMPLATE_2 };

        /**
         * Records which indices have received data. It is read only by build's ordering check.
         */
        private final boolean[] templateDataFlags = new boolean[templateIdx2IdMap.length];
        /**
         * This stays null until setTemplateType succeeds, and build refuses to run while it is
         * null.
         */
        private ArgoFpTemplateType templateType;

        private final SbtFpTemplateUserDataExt.Builder sbtBuilder;
        private final IArgoModelA2FEnumMapper<SbtFpTemplateType, ArgoFpTemplateType> templateTypeMapper;

        public Builder(IArgoModelA2FEnumMapper<SbtFpTemplateType, ArgoFpTemplateType> templateTypeMapper) {
            templateType = null;
            // Collects the SBT type and template details as the setters are called, and is turned
            // into the SBT object in build.
            sbtBuilder = new SbtFpTemplateUserDataExt.Builder();

            // ..check mapper
            ArgUtils.assertNotNull(templateTypeMapper);
            this.templateTypeMapper = templateTypeMapper;
        }

        @Override
        public ArgoFpTemplateUserDataExt build() throws IllegalStateException {
            if (templateType == null) {
                throw new IllegalStateException("'templateType' not set");
            }
            // For example, setting only index 1 fails here. Setting index 0 alone, or both indices
            // in either order, passes.
            if (templateDataFlags[1] && !templateDataFlags[0]) {
                throw new IllegalStateException("'templateData' set for index 1, but not for index 0");
            }

            SbtFpTemplateUserDataExt sbt = sbtBuilder.build();
            return new SbtArgoFpTemplateUserDataExt(sbt, templateType);
        }

        @Override
        public ArgoFpTemplateUserDataExt.Builder setTemplateType(ArgoFpTemplateType value) throws IllegalArgumentException {
            // ..check
            ArgUtils.assertNotNull(value);

            // ..map to SBT
            SbtFpTemplateType sbtValue = templateTypeMapper.getForeignEntity(value);
            // Argo types with no SBT pair, such as UNKNOWN, are rejected here before either field
            // changes.
            if (sbtValue == null) {
                throw new IllegalArgumentException("unsupported value: " + value);
            }

            // The Argo and SBT types are stored together only after mapping succeeds, and a later
            // call replaces both.
            templateType = value;
            sbtBuilder.setTemplateType(sbtValue);
            return this;
        }

        @Override
        public ArgoFpTemplateUserDataExt.Builder setTemplateData(int index, String templateDataHexString, int quality)
                throws IllegalArgumentException {
            // ..checks
            ArgUtils.assertNotNull(templateDataHexString);

            // The hex string is decoded to bytes and then follows the same path as the byte-array
            // overload, including its index check.
            return setTemplateData(index, HexStringUtils.hexStringToByteArr(templateDataHexString), quality);
        }

        @Override
        public ArgoFpTemplateUserDataExt.Builder setTemplateData(int index, byte[] templateData, int quality)
                throws IllegalArgumentException {
            // ..checks
            ArgUtils.assertInRange(index, 0, templateIdx2IdMap.length - 1);
            ArgUtils.assertNotNull(templateData);

            // This method does not check the range of quality; the number is wrapped as given.
            SbtFpTemplateQuality sbtQuality = new SbtFpTemplateQuality(quality);
            SbtFpTemplateId templateId = templateIdx2IdMap[index];
            // The index is translated through the table, so the details carry TEMPLATE_1 or
            // TEMPLATE_2 rather than the raw index.
            sbtBuilder.addDetails(new SbtFpTemplateDetails(templateId, sbtQuality, UBytes.create(templateData)));

            // The flag is set only after the checks pass and the details are added, so a rejected
            // call leaves it unchanged.
            templateDataFlags[index] = true;
            return this;
        }
    }
}
