/*
 * Exposes a SimplyBT user options entity through the Argo ArgoUserOptions interface and answers
 * each VIP, privacy, passage-mode and master-login flag by asking the wrapped entity. Its Builder
 * mirrors every setter onto an internal SimplyBT builder, and build() wraps that builder's result
 * in a new SbtArgoUserOptions, so the Argo layer never constructs SimplyBT options directly.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

class SbtArgoUserOptions
		extends AbstractArgoModelForeignEntityWrapper<SbtUserOptions>
		implements ArgoUserOptions {

	public SbtArgoUserOptions(SbtUserOptions foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public boolean isVipEnabled() {
		// Every getter reads the wrapped entity on each call, and this class keeps no cached copy.
		return foreignEntity.isVipEnabled();
	}

	@Override
	public boolean isVipPlusEnabled() {
		return foreignEntity.isVipPlusEnabled();
	}

	@Override
	public boolean isPrivacyCapability() {
		return foreignEntity.isPrivacyCapability();
	}

	@Override
	public boolean isOverwritePrivacyEnabled() {
		return foreignEntity.isOverwritePrivacyEnabled();
	}

	@Override
	public boolean isPassageModeCapability() {
		return foreignEntity.isPassageModeCapability();
	}

	@Override
	public boolean isTogglePassageModeEnabled() {
		return foreignEntity.isTogglePassageModeEnabled();
	}

	@Override
	public boolean isMasterLoginEnabled() {
		return foreignEntity.isMasterLoginEnabled();
	}

	// === Inner Classes ===================================================================================

	public static class Builder 
			implements ArgoUserOptions.Builder {
		
		/**
		 * Sole holder of the builder's state; the no-argument constructor creates a fresh delegate
		 * and the other constructor seeds it from an existing entity.
		 */
		private final SbtUserOptions.Builder sbtBuilder;
		
		public Builder() {
			this.sbtBuilder = new SbtUserOptions.Builder();
		}
		
		public Builder(SbtUserOptions foreignEntity) {
			super();
			this.sbtBuilder = new SbtUserOptions.Builder(foreignEntity);
		}
		
		@Override
		public SbtArgoUserOptions build() {
			// Each call returns a new wrapper around the delegate's current build result.
			return new SbtArgoUserOptions(this.sbtBuilder.build());
		}

		@Override
		public SbtArgoUserOptions.Builder setVipEnabled(boolean enabled) {
			// Setters forward the value unchanged and return this for chaining, typed as the
			// concrete builder.
			this.sbtBuilder.setVipEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setVipPlusEnabled(boolean enabled) {
			this.sbtBuilder.setVipPlusEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setPrivacyCapability(boolean capability) {
			// Capability and enabled flags are set independently here, and this builder does not
			// link them.
			this.sbtBuilder.setPrivacyCapability(capability);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setOverwritePrivacyEnabled(boolean enabled) {
			this.sbtBuilder.setOverwritePrivacyEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setPassageModeCapability(boolean capability) {
			this.sbtBuilder.setPassageModeCapability(capability);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setTogglePassageModeEnabled(boolean enabled) {
			this.sbtBuilder.setTogglePassageModeEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptions.Builder setMasterLoginEnabled(boolean enabled) {
			this.sbtBuilder.setMasterLoginEnabled(enabled);
			return this;
		}
	}

}
