/*
 * Converts validity-from-use profiles between SimplyBT and the Argo API and offers empty or seeded
 * builders plus a default profile. The seeded builder and both conversions declare
 * IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.vfu;

import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

/**
 * Adapts validity-from-use profiles between SimplyBT and the Argo API.
 */
public interface IArgoSbtVfuProfileModelAdapter {

    ArgoVfuProfile.Builder createVfuProfileBuilder();

    ArgoVfuProfile.Builder createVfuProfileBuilder(ArgoVfuProfile vfuProfile) throws IllegalArgumentException;

    ArgoVfuProfile getDefaultVfuProfile();

    SbtVfuProfile unwrapVfuProfile(ArgoVfuProfile argoVfuProfile) throws IllegalArgumentException;

    ArgoVfuProfile wrapVfuProfile(SbtVfuProfile sbtVfuProfile) throws IllegalArgumentException;

}
