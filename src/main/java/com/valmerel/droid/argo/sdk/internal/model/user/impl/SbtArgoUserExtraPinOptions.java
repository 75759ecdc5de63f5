/*
 * Adapts a SimplyBT extra-PIN options entity to the Argo ArgoUserExtraPinOptions interface by
 * passing each flag query to the wrapped entity. Its Builder collects settings in a SimplyBT
 * builder and, on build(), wraps that builder's result in a new SbtArgoUserExtraPinOptions.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPinOptions;

class SbtArgoUserExtraPinOptions
		extends AbstractArgoModelForeignEntityWrapper<SbtUserExtraPinOptions>
		implements ArgoUserExtraPinOptions {

	public SbtArgoUserExtraPinOptions(SbtUserExtraPinOptions foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public boolean isRequiredForLogin() {
		return foreignEntity.isRequiredForLogin();
	}

	@Override
	public boolean isRequiredForOpen() {
		return foreignEntity.isRequiredForOpen();
	}
	
	// === Inner Classes ===================================================================================

	public static class Builder 
			implements ArgoUserExtraPinOptions.Builder {
		
		/**
		 * All of the builder's state lives in this delegate, so each setter writes straight
		 * through to it.
		 */
		private final SbtUserExtraPinOptions.Builder sbtBuilder;
		
		public Builder() {
			this.sbtBuilder = new SbtUserExtraPinOptions.Builder();
		}
		
		public Builder(SbtUserExtraPinOptions foreignEntity) 
				throws IllegalArgumentException {
			super();
			// Seeds the delegate from an existing entity instead of a fresh builder; super() is
			// Object's constructor, so only this call can raise the declared
			// IllegalArgumentException.
			this.sbtBuilder = new SbtUserExtraPinOptions.Builder(foreignEntity);
		}
		
		@Override
		public SbtArgoUserExtraPinOptions build() {
			// Each call creates a new wrapper around whatever the delegate builds at that moment.
			return new SbtArgoUserExtraPinOptions(this.sbtBuilder.build());
		}

		@Override
		public SbtArgoUserExtraPinOptions.Builder setRequiredForLogin(boolean extraPinRequired) {
			// Returns this builder so calls can be chained, typed as the concrete builder.
			this.sbtBuilder.setRequiredForLogin(extraPinRequired);
			return this;
		}

		@Override
		public SbtArgoUserExtraPinOptions.Builder setRequiredForOpen(boolean extraPinRequired) {
			this.sbtBuilder.setRequiredForOpen(extraPinRequired);
			return this;
		}
	}

}
