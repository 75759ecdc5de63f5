/*
 * Exposes SbtLoginOptions as ArgoDeviceLoginOptions, with a nested Builder that forwards each
 * setter to an SbtLoginOptions.Builder and wraps its build result. In the usual flow the adapter
 * hands out this Builder, the caller sets flags and builds, and the adapter's unwrapLoginOptions
 * later recovers the Sbt options from the built wrapper.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;

class SbtArgoDeviceLoginOptions extends AbstractArgoModelForeignEntityWrapper<SbtLoginOptions>
        implements ArgoDeviceLoginOptions {

    public SbtArgoDeviceLoginOptions(SbtLoginOptions foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public boolean isInhibitCardReadingEnabled() {
        // Each getter reads straight from the wrapped Sbt options.
        return foreignEntity.isInhibitCardReadingEnabled();
    }

    @Override
    public boolean isSilentModeEnabled() {
        return foreignEntity.isSilentModeEnabled();
    }

    @Override
    public boolean isSuppressLogEnabled() {
        return foreignEntity.isSuppressLogEnabled();
    }

    public static class Builder implements ArgoDeviceLoginOptions.Builder {

        /**
         * All option state lives in this Sbt builder; the Argo builder adds none of its own.
         */
        private final SbtLoginOptions.Builder sbtBuilder;

        public Builder() {
            this.sbtBuilder = new SbtLoginOptions.Builder();
        }

        /**
         * Used by the adapter's copy path to start from existing Sbt options.
         */
        public Builder(SbtLoginOptions sbtLoginOptions) {
            this.sbtBuilder = new SbtLoginOptions.Builder(sbtLoginOptions);
        }

        @Override
        public SbtArgoDeviceLoginOptions build() {
            // Wraps whatever sbtBuilder.build() returns, so further setter calls after build
            // affect only later builds.
            return new SbtArgoDeviceLoginOptions(sbtBuilder.build());
        }

        @Override
        public SbtArgoDeviceLoginOptions.Builder setInhibitCardReadingEnabled(boolean inhibitCardReadingEnabled) {
            sbtBuilder.setInhibitCardReadingEnabled(inhibitCardReadingEnabled);
            return this;
        }

        @Override
        public SbtArgoDeviceLoginOptions.Builder setSilentModeEnabled(boolean silentModeEnabled) {
            sbtBuilder.setSilentModeEnabled(silentModeEnabled);
            return this;
        }

        @Override
        public SbtArgoDeviceLoginOptions.Builder setSuppressLogEnabled(boolean suppressLog) {
            sbtBuilder.setSuppressLogEnabled(suppressLog);
            return this;
        }
    }
}
