/*
 * Adapts the simplybt validity range (start and end timestamps plus an enabled flag) to
 * ArgoTpValidityRange. The Builder forwards each setter to one SbtTpValidityRange.Builder, turning
 * long or Date inputs into SbtTimestamp first, and build() wraps the result. The library's
 * NO_LIMITATION_START and NO_LIMITATION_END constants mark an open start or end. The
 * isStartUnlimited and isEndUnlimited methods detect them by equals.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpValidityRange;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.tp.SbtTpValidityRange;

import java.util.Date;

class SbtArgoTpValidityRange extends AbstractArgoModelForeignEntityWrapper<SbtTpValidityRange> implements
		ArgoTpValidityRange {

	public static class Builder implements ArgoTpValidityRange.Builder {

		private final SbtTpValidityRange.Builder sbtBuilder;

		public Builder() {
			sbtBuilder = new SbtTpValidityRange.Builder();
		}

		/**
		 * Starts from a copy of an existing range's values, so any field the caller does not set
		 * keeps its value.
		 */
		public Builder(final SbtTpValidityRange sbtTpValidityRange) {
			sbtBuilder = new SbtTpValidityRange.Builder(sbtTpValidityRange);
		}

		@Override
		public SbtArgoTpValidityRange build() {
			return new SbtArgoTpValidityRange(sbtBuilder.build());
		}

		@Override
		public SbtArgoTpValidityRange.Builder setEnabled(boolean isEnabled) {

			sbtBuilder.setEnabled(isEnabled);
			return this;
		}

		@Override
		public SbtArgoTpValidityRange.Builder setEnd(long timestamp) throws IllegalArgumentException {

			// A long goes straight to the SbtTimestamp constructor, while the Date overload below
			// goes through SbtTimestamp.fromDate. The start setters use the same pair.
			final SbtTimestamp sbtTimestamp = new SbtTimestamp(timestamp);
			sbtBuilder.setEnd(sbtTimestamp);
			return this;
		}

		@Override
		public SbtArgoTpValidityRange.Builder setEnd(Date timeDate) throws IllegalArgumentException {

			final SbtTimestamp sbtTimestamp = SbtTimestamp.fromDate(timeDate);
			sbtBuilder.setEnd(sbtTimestamp);
			return this;
		}

		@Override
		public SbtArgoTpValidityRange.Builder setEndUnlimited() {

			// Stores the sentinel constant that isEndUnlimited compares against.
			sbtBuilder.setEnd(SbtTpValidityRange.NO_LIMITATION_END);
			return this;
		}

		@Override
		public SbtArgoTpValidityRange.Builder setStart(long timestamp) throws IllegalArgumentException {

			final SbtTimestamp sbtTimestamp = new SbtTimestamp(timestamp);
			sbtBuilder.setStart(sbtTimestamp);
			return this;
		}

		@Override
		public SbtArgoTpValidityRange.Builder setStart(Date timeDate) throws IllegalArgumentException {

			final SbtTimestamp sbtTimestamp = SbtTimestamp.fromDate(timeDate);
			sbtBuilder.setStart(sbtTimestamp);
			return this;
		}

		@Override
		public Builder setStartUnlimited() {
			sbtBuilder.setStart(SbtTpValidityRange.NO_LIMITATION_START);
			return this;
		}
	}

	public SbtArgoTpValidityRange(final SbtTpValidityRange sbtValidityRange) {
		super(sbtValidityRange);
	}

	@Override
	public Date getEndAsDate() {

		// The end is converted with toDate no matter what it holds. An unlimited end is not
		// treated specially, so callers should check isEndUnlimited first.
		return getWrappedEntity().getEnd().toDate();
	}

	@Override
	public long getEndTs() {
		// Returns the raw SbtTimestamp value, the same kind of number setEnd(long) accepts.
		return getWrappedEntity().getEnd().getValue();
	}

	@Override
	public Date getStartAsDate() {
		return getWrappedEntity().getStart().toDate();
	}

	@Override
	public long getStartTs() {
		return getWrappedEntity().getStart().getValue();
	}

	@Override
	public boolean isEnabled() {
		return getWrappedEntity().isEnabled();
	}

	@Override
	public boolean isEndUnlimited() {

		// The constant is the receiver of equals, so the check compares the stored end against the
		// sentinel rather than calling a method on the end.
		return SbtTpValidityRange.NO_LIMITATION_END.equals(getWrappedEntity().getEnd());
	}

	@Override
	public boolean isStartUnlimited() {

		return SbtTpValidityRange.NO_LIMITATION_START.equals(getWrappedEntity().getStart());
	}

}
