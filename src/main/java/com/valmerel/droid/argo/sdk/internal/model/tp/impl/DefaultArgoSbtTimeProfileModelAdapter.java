/*
 * Bridges Argo time profiles, time ranges and validity ranges with their SimplyBt counterparts.
 * Each builder factory either starts from an empty SbtArgo builder or unwraps an existing Argo
 * object through ArgoModelWrapUtils and seeds the builder with it. Whole profiles are wrapped and
 * unwrapped through SbtArgoTimeProfile, and one default profile is built when the adapter is
 * created.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTimeRange;
import com.valmerel.io.simplybt.core.model.tp.SbtTpValidityRange;

/**
 * Default Argo <-> SimplyBt time profile model adapter.
 */
public class DefaultArgoSbtTimeProfileModelAdapter implements IArgoSbtTimeProfileModelAdapter {
	/**
	 * Built once per adapter from an empty builder, so getDefaultTimeProfile returns this same
	 * instance on every call rather than a new one.
	 */
	private final ArgoTimeProfile defaultTimeProfile = new SbtArgoTimeProfile.Builder().build();

	@Override
	public ArgoTimeProfile.Builder createTimeProfileBuilder() {
		return new SbtArgoTimeProfile.Builder();
	}

	@Override
	public ArgoTpTimeRange.Builder createTpTimeRangeBuilder() {
		return new SbtArgoTpTimeRange.Builder();
	}

	@Override
	public ArgoTpValidityRange.Builder createTpValidityRangeBuilder() {
		return new SbtArgoTpValidityRange.Builder();
	}

	@Override
	public ArgoTimeProfile.Builder createTimeProfileBuilder(final ArgoTimeProfile argoTimeProfile) throws IllegalArgumentException {
		ArgUtils.assertNotNull(argoTimeProfile);
		// Reuses unwrapTimeProfile after the null check, whereas the two range builders below
		// unwrap directly with their own wrapper classes.
		final SbtTimeProfile sbtTimeProfile = unwrapTimeProfile(argoTimeProfile);
		return new SbtArgoTimeProfile.Builder(sbtTimeProfile);
	}

	@Override
	public ArgoTpTimeRange.Builder createTpTimeRangeBuilder(final ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException {
		ArgUtils.assertNotNull(argoTimeRange);
		// SbtArgoTpTimeRange is the expected wrapper class for the argument; the validity range
		// builder does the same with SbtArgoTpValidityRange.
		final SbtTpTimeRange sbtTimeRange = ArgoModelWrapUtils.unwrapForeignEntity(argoTimeRange, SbtArgoTpTimeRange.class);
		return new SbtArgoTpTimeRange.Builder(sbtTimeRange);
	}

	@Override
	public ArgoTpValidityRange.Builder createTpValidityRangeBuilder(final ArgoTpValidityRange argoValidityRange)
	        throws IllegalArgumentException {
		ArgUtils.assertNotNull(argoValidityRange);
		final SbtTpValidityRange sbtValidityRange = ArgoModelWrapUtils.unwrapForeignEntity(argoValidityRange, SbtArgoTpValidityRange.class);
		return new SbtArgoTpValidityRange.Builder(sbtValidityRange);
	}

	@Override
	public ArgoTimeProfile getDefaultTimeProfile() {
		return this.defaultTimeProfile;
	}

	@Override
	public SbtTimeProfile unwrapTimeProfile(final ArgoTimeProfile argoTimeProfile) throws IllegalArgumentException {
		// Unlike createTimeProfileBuilder, this method makes no null check before unwrapping.
		return ArgoModelWrapUtils.unwrapForeignEntity(argoTimeProfile, SbtArgoTimeProfile.class);
	}

	@Override
	public ArgoTimeProfile wrapTimeProfile(final SbtTimeProfile sbtTimeProfile) throws IllegalArgumentException {
		// A null SimplyBt profile maps to null.
		if (sbtTimeProfile == null) {
			return null;
		}
		return new SbtArgoTimeProfile(sbtTimeProfile);
	}
}
