/*
 * Wraps a SimplyBT extended user options entity as an Argo ArgoUserOptionsExt and answers the
 * config-parameter-write, open, log-read and user Wl full-admin inhibition flags, as well as the
 * open-inhibition capability, by delegating to the wrapped entity. Its Builder records each flag
 * in a SimplyBT builder, and build() wraps that builder's result, so values set through the Argo
 * API reach the SimplyBT model unchanged.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptionsExt;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptionsExt;

class SbtArgoUserOptionsExt
		extends AbstractArgoModelForeignEntityWrapper<SbtUserOptionsExt>
		implements ArgoUserOptionsExt {

	public SbtArgoUserOptionsExt(SbtUserOptionsExt foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public boolean isCfgParamWriteInhibitionEnabled() {
		// Reads straight from the wrapped entity on each call, and no value is cached here.
		return foreignEntity.isCfgParamWriteInhibitionEnabled();
	}

	@Override
	public boolean isOpenInhibitionCapability() {
		return foreignEntity.isOpenInhibitionCapability();
	}

	@Override
	public boolean isOpenInhibitionEnabled() {
		return foreignEntity.isOpenInhibitionEnabled();
	}

	@Override
	public boolean isLogReadInhibitionEnabled() {
		return foreignEntity.isLogReadInhibitionEnabled();
	}

	@Override
	public boolean isUserWlFullAdminInhibitionEnabled() {
		return foreignEntity.isUserWlFullAdminInhibitionEnabled();
	}

	// === Inner Classes ===================================================================================

	public static class Builder
			implements ArgoUserOptionsExt.Builder {

		/**
		 * Holds all pending flag values, since this builder keeps no state of its own.
		 */
		private final SbtUserOptionsExt.Builder sbtBuilder;

		public Builder() {
			this.sbtBuilder = new SbtUserOptionsExt.Builder();
		}

		public Builder(SbtUserOptionsExt foreignEntity) {
			super();
			// Seeds the delegate from the given entity instead of a fresh builder.
			this.sbtBuilder = new SbtUserOptionsExt.Builder(foreignEntity);
		}

		@Override
		public SbtArgoUserOptionsExt build() {
			// Creates a new wrapper on every call around what the delegate builds at that point.
			return new SbtArgoUserOptionsExt(this.sbtBuilder.build());
		}

		@Override
		public SbtArgoUserOptionsExt.Builder setCfgParamWriteInhibitionEnabled(boolean enabled) {
			this.sbtBuilder.setCfgParamWriteInhibitionEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptionsExt.Builder setOpenInhibitionCapability(boolean capability) {
			// Capability and enabled are separate flags, and setting one does not touch the other
			// in this class.
			this.sbtBuilder.setOpenInhibitionCapability(capability);
			return this;
		}

		@Override
		public SbtArgoUserOptionsExt.Builder setOpenInhibitionEnabled(boolean enabled) {
			this.sbtBuilder.setOpenInhibitionEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptionsExt.Builder setLogReadInhibitionEnabled(boolean enabled) {
			this.sbtBuilder.setLogReadInhibitionEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoUserOptionsExt.Builder setUserWlFullAdminInhibitionEnabled(boolean enabled) {
			this.sbtBuilder.setUserWlFullAdminInhibitionEnabled(enabled);
			return this;
		}
	}

}
