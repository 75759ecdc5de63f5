/*
 * Adapts SimplyBT Rc button flags to ArgoUserRcButtons and answers per-index availability and
 * enabled queries from the wrapped entity after a local range check. The Builder forwards
 * per-index settings to a SimplyBT builder and wraps the built result.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserRcButtons;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserRcButtons;

class SbtArgoUserRcButtons
		extends AbstractArgoModelForeignEntityWrapper<SbtUserRcButtons>
		implements ArgoUserRcButtons {

	public SbtArgoUserRcButtons(SbtUserRcButtons foreignEntity) {
		super(foreignEntity);
	}

	private boolean isIndexOutOfRange(int index) {
		// Valid indexes are 0 to 7; for example, -1 or 8 count as out of range.
		return (index < 0) || (index > 7);
	}

	@Override
	public boolean isButtonAvailable(int index) {
		// An out-of-range index answers false, so a bad index is never passed to the wrapped
		// entity.
		if (isIndexOutOfRange(index)) {
			return false;
		}
		return this.foreignEntity.isButtonAvailable(index);
	}

	@Override
	public boolean isButtonEnabled(int index) {
		if (isIndexOutOfRange(index)) {
			return false;
		}
		return this.foreignEntity.isButtonEnabled(index);
	}

	// === Inner Classes ===================================================================================

	public static class Builder 
			implements ArgoUserRcButtons.Builder {
		
		private final SbtUserRcButtons.Builder sbtBuilder;

		public Builder() {
			this.sbtBuilder = new SbtUserRcButtons.Builder();
		}
		
		public Builder(SbtUserRcButtons foreignEntity) {
			super();
			this.sbtBuilder = new SbtUserRcButtons.Builder(foreignEntity);
		}
		
		@Override
		public SbtArgoUserRcButtons build() {
			return new SbtArgoUserRcButtons(this.sbtBuilder.build());
		}

		@Override
		public ArgoUserRcButtons.Builder setButtonAvailable(int index, boolean available)
				throws IllegalArgumentException {
			// This method does no local range check: the index goes straight to the delegate, and
			// that call is the only source of the declared IllegalArgumentException.
			this.sbtBuilder.setButtonAvailable(index, available);
			return this;
		}

		@Override
		public ArgoUserRcButtons.Builder setButtonEnabled(int index, boolean enabled)
				throws IllegalArgumentException {
			this.sbtBuilder.setButtonEnabled(index, enabled);
			return this;
		}

	}

}
