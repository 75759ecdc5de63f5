/*
 * Bridges the public VFU profile type and the SbtVfuProfile model: it wraps an SbtVfuProfile in an
 * SbtArgoVfuProfile, unwraps through ArgoModelWrapUtils, and hands out builders that start either
 * empty or from an unwrapped profile. Wrapping and unwrapping pass null through as null, while the
 * builder-from-profile method rejects null.
 */
package com.valmerel.droid.argo.sdk.internal.model.vfu.impl;

import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

public class DefaultArgoSbtVfuProfileModelAdapter implements IArgoSbtVfuProfileModelAdapter {

    /**
     * Built once per adapter from an empty builder, so every getDefaultVfuProfile call returns
     * this same instance with the SBT builder's default values.
     */
    private final ArgoVfuProfile defaultVfuProfile = new SbtArgoVfuProfile.Builder().build();

    @Override
    public ArgoVfuProfile.Builder createVfuProfileBuilder() {

        return new SbtArgoVfuProfile.Builder();
    }

    @Override
    public ArgoVfuProfile.Builder createVfuProfileBuilder(ArgoVfuProfile vfuProfile) throws IllegalArgumentException {

        ArgUtils.assertNotNull(vfuProfile);

        // The new builder is seeded from the underlying SBT profile found by unwrapping, not from
        // the wrapper itself.
        final SbtVfuProfile sbtVfuProfile = unwrapVfuProfile(vfuProfile);

        return new SbtArgoVfuProfile.Builder(sbtVfuProfile);
    }

    @Override
    public ArgoVfuProfile getDefaultVfuProfile() {

        return defaultVfuProfile;
    }

    @Override
    public SbtVfuProfile unwrapVfuProfile(ArgoVfuProfile argoVfuProfile) throws IllegalArgumentException {

        // Null maps to null here instead of failing, unlike createVfuProfileBuilder with a profile
        // argument.
        if (argoVfuProfile == null) {
            return null;
        }

        return ArgoModelWrapUtils.unwrapForeignEntity(argoVfuProfile, SbtArgoVfuProfile.class);
    }

    @Override
    public ArgoVfuProfile wrapVfuProfile(SbtVfuProfile sbtVfuProfile) throws IllegalArgumentException {

        if (sbtVfuProfile == null) {
            return null;
        }

        return new SbtArgoVfuProfile(sbtVfuProfile);
    }
}
