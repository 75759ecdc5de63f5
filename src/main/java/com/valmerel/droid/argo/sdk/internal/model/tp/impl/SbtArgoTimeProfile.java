/*
 * Argo time profile backed by a SimplyBt profile, made of a validity range and two time ranges.
 * The builder takes Argo range objects, unwraps each to its SimplyBt form through
 * ArgoModelWrapUtils and stores it in a SimplyBt profile builder; build then wraps the result in a
 * new SbtArgoTimeProfile. The constructor wraps the three ranges once, so the getters return the
 * same wrapper objects each time.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTimeRange;
import com.valmerel.io.simplybt.core.model.tp.SbtTpValidityRange;

public class SbtArgoTimeProfile extends AbstractArgoModelForeignEntityWrapper<SbtTimeProfile> implements ArgoTimeProfile {
	public static class Builder implements ArgoTimeProfile.Builder {
		private final SbtTimeProfile.Builder sbtBuilder;

		/**
		 * Starts from an empty SimplyBt builder; DefaultArgoSbtTimeProfileModelAdapter builds its
		 * default profile this way.
		 */
		public Builder() {
			super();
			this.sbtBuilder = new SbtTimeProfile.Builder();
		}

		/**
		 * Starts from an existing SimplyBt profile, which is how the adapter creates a builder
		 * from an existing Argo profile.
		 */
		public Builder(final SbtTimeProfile sbtTimeProfile) {
			super();
			this.sbtBuilder = new SbtTimeProfile.Builder(sbtTimeProfile);
		}

		@Override
		public SbtArgoTimeProfile build() {
			return new SbtArgoTimeProfile(this.sbtBuilder.build());
		}

		@Override
		public Builder setTimeRange1(final ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException {
			// The null check runs before unwrapping, and SbtArgoTpTimeRange is passed as the
			// expected wrapper class; setTimeRange2 follows the same steps.
			ArgUtils.assertNotNull(argoTimeRange);
			final SbtTpTimeRange sbtTimeRange = ArgoModelWrapUtils.unwrapForeignEntity(argoTimeRange, SbtArgoTpTimeRange.class);
			this.sbtBuilder.setTimeRange1(sbtTimeRange);
			return this;
		}

		@Override
		public Builder setTimeRange2(final ArgoTpTimeRange argoTimeRange) throws IllegalArgumentException {
			ArgUtils.assertNotNull(argoTimeRange);
			final SbtTpTimeRange sbtTimeRange = ArgoModelWrapUtils.unwrapForeignEntity(argoTimeRange, SbtArgoTpTimeRange.class);
			this.sbtBuilder.setTimeRange2(sbtTimeRange);
			return this;
		}

		@Override
		public Builder setValidityRange(final ArgoTpValidityRange argoValidityRange) throws IllegalArgumentException {
			// Follows the same pattern as the time range setters, with SbtArgoTpValidityRange as
			// the expected wrapper class.
			ArgUtils.assertNotNull(argoValidityRange);
			final SbtTpValidityRange sbtValidityRange = ArgoModelWrapUtils.unwrapForeignEntity(argoValidityRange,
			        SbtArgoTpValidityRange.class);
			this.sbtBuilder.setValidityRange(sbtValidityRange);
			return this;
		}
	}

	private final ArgoTpValidityRange argoValidityRange;
	private final ArgoTpTimeRange argoTimeRange1;
	private final ArgoTpTimeRange argoTimeRange2;

	public SbtArgoTimeProfile(final SbtTimeProfile sbtTimeProfile) {
		super(sbtTimeProfile);
		// The wrappers are made here rather than in the getters, so repeated getter calls return
		// the identical object.
		this.argoValidityRange = new SbtArgoTpValidityRange(sbtTimeProfile.getValidityRange());
		this.argoTimeRange1 = new SbtArgoTpTimeRange(sbtTimeProfile.getTimeRange1());
		this.argoTimeRange2 = new SbtArgoTpTimeRange(sbtTimeProfile.getTimeRange2());
	}

	@Override
	public ArgoTpTimeRange getTimeRange1() {
		return this.argoTimeRange1;
	}

	@Override
	public ArgoTpTimeRange getTimeRange2() {
		return this.argoTimeRange2;
	}

	@Override
	public ArgoTpValidityRange getValidityRange() {
		return this.argoValidityRange;
	}
}
