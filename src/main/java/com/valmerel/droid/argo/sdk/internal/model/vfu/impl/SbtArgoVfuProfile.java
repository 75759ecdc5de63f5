/*
 * Adapts an SbtVfuProfile to ArgoVfuProfile by delegating the getters to the wrapped entity and
 * translating the time unit between the two enums. The nested Builder holds an
 * SbtVfuProfile.Builder: each setter forwards to it, converting the time unit on the way, and
 * build() wraps the built SBT profile in a new SbtArgoVfuProfile.
 */
package com.valmerel.droid.argo.sdk.internal.model.vfu.impl;

import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuTimeUnit;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuTimeUnit;

class SbtArgoVfuProfile extends AbstractArgoModelForeignEntityWrapper<SbtVfuProfile> implements ArgoVfuProfile {

    public SbtArgoVfuProfile(SbtVfuProfile foreignEntity) {

        super(foreignEntity);
    }

    @Override
    public ArgoVfuTimeUnit getValidityTimeUnit() {

        // maps the numeric value of the SBT time unit
        switch (foreignEntity.getValidityTimeUnit().getValue()) {
        // Numeric values 0 to 3 map in order to seconds, minutes, hours and days; for example,
        // value 2 returns HOURS.
        case 0:
            return ArgoVfuTimeUnit.SECONDS;

        case 1:
            return ArgoVfuTimeUnit.MINUTES;

        case 2:
            return ArgoVfuTimeUnit.HOURS;

        case 3:
            return ArgoVfuTimeUnit.DAYS;
        }

        // Any other numeric value yields null rather than an exception, so callers must handle a
        // null unit.
        return null;
    }

    @Override
    public int getValidityValue() {

        return foreignEntity.getValidityValue();
    }

    @Override
    public boolean isEnabled() {

        return foreignEntity.isEnabled();
    }

    public static final class Builder implements ArgoVfuProfile.Builder {

        /**
         * Every setter writes into this delegate, and build() produces its result from the
         * delegate's current state.
         */
        private final SbtVfuProfile.Builder sbtBuilder;

        public Builder() {

            sbtBuilder = new SbtVfuProfile.Builder();
        }

        public Builder(SbtVfuProfile template) {

            ArgUtils.assertNotNull(template);

            sbtBuilder = new SbtVfuProfile.Builder(template);
        }

        /**
         * Accepts 0 to 8191 inclusive, which is 2^13 - 1; for example, 8191 passes while 8192 and
         * -1 fail. setValidityValue forwards its value without calling this check.
         */
        @Override
        public boolean isValidityValueValid(int value) {

            // 13-bit value range
            return value >= 0 && value <= 8191;
        }

        @Override
        public Builder setEnabled(boolean enabled) {

            sbtBuilder.setEnabled(enabled);

            return this;
        }

        @Override
        public Builder setValidityTimeUnit(ArgoVfuTimeUnit validityTimeUnit) throws IllegalArgumentException {

            ArgUtils.assertNotNull(validityTimeUnit);

            final SbtVfuTimeUnit sbtVfuTimeUnit;

            switch (validityTimeUnit) {
            case SECONDS:
                sbtVfuTimeUnit = SbtVfuTimeUnit.SECONDS;
                break;

            case MINUTES:
                sbtVfuTimeUnit = SbtVfuTimeUnit.MINUTES;
                break;

            case HOURS:
                sbtVfuTimeUnit = SbtVfuTimeUnit.HOURS;
                break;

            case DAYS:
                sbtVfuTimeUnit = SbtVfuTimeUnit.DAYS;
                break;

            // Reached only by an ArgoVfuTimeUnit constant other than the four listed, which is
            // rejected instead of mapped.
            default:

                throw new IllegalArgumentException("unsupported value: " + validityTimeUnit);
            }

            // The delegate changes only after a successful mapping, so a rejected unit leaves the
            // builder as it was.
            sbtBuilder.setValidityTimeUnit(sbtVfuTimeUnit);

            return this;
        }

        @Override
        public Builder setValidityValue(int value) throws IllegalArgumentException {

            // The value is passed on unchanged, and any range handling is left to
            // SbtVfuProfile.Builder.
            sbtBuilder.setValidityValue(value);

            return this;
        }

        @Override
        public SbtArgoVfuProfile build() {

            final SbtVfuProfile sbtVfuProfile = sbtBuilder.build();

            return new SbtArgoVfuProfile(sbtVfuProfile);
        }
    }
}
