/*
 * Adapts the simplybt time-range entity to the ArgoTpTimeRange API. The Builder keeps two separate
 * inner builders, one for the range's times and enabled flag and one for its weekdays, and merges
 * them only inside build(). The built wrapper reads start and end times straight from the wrapped
 * entity. Weekday queries go through an SbtArgoTpWeekdays wrapper that the constructor creates
 * once from the entity's weekdays.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpTimeRange;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpWeekday;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTime;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTimeRange;

class SbtArgoTpTimeRange extends AbstractArgoModelForeignEntityWrapper<SbtTpTimeRange> implements ArgoTpTimeRange {

	/**
	 * Weekday setters touch only weekdaysBuilder, so weekday changes reach the range entity only
	 * when build() merges the two builders.
	 */
	public static class Builder implements ArgoTpTimeRange.Builder {

		private final SbtTpTimeRange.Builder sbtTimeRangeBuilder;

		private final SbtArgoTpWeekdays.Builder weekdaysBuilder;

		public Builder() {
			sbtTimeRangeBuilder = new SbtTpTimeRange.Builder();
			weekdaysBuilder = new SbtArgoTpWeekdays.Builder();
		}

		/**
		 * Seeds both inner builders from the same existing range, so every field the caller leaves
		 * alone keeps that range's value.
		 */
		public Builder(final SbtTpTimeRange sbtTimeRange) {
			sbtTimeRangeBuilder = new SbtTpTimeRange.Builder(sbtTimeRange);
			weekdaysBuilder = new SbtArgoTpWeekdays.Builder(sbtTimeRange.getWeekdays());
		}

		@Override
		public SbtArgoTpTimeRange build() {

			// This must run before the range is built, or the weekday settings made on this
			// builder would not appear in the result. Each call rebuilds the weekdays from the
			// builder's current state, so calling build() twice merges twice.
			sbtTimeRangeBuilder.setWeekdays(weekdaysBuilder.build().getWrappedEntity());

			return new SbtArgoTpTimeRange(sbtTimeRangeBuilder.build());
		}

		@Override
		public SbtArgoTpTimeRange.Builder setAllWeekdaysEnabled(boolean enabled) {

			weekdaysBuilder.setAllEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setEnabled(boolean enabled) {

			sbtTimeRangeBuilder.setEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setEndTime(int hours, int minutes) throws IllegalArgumentException {

			// Converts hours and minutes through SbtTpTime.fromTime. Unlike setEndTimeValue, which
			// passes an already encoded value, this takes the parts separately; both declare
			// IllegalArgumentException.
			final SbtTpTime endTime = SbtTpTime.fromTime(hours, minutes);
			sbtTimeRangeBuilder.setEndTime(endTime);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setEndTimeMax() {

			// Uses the library's VALID_MAX constant rather than a computed time. setStartTimeMin
			// below mirrors this with VALID_MIN.
			sbtTimeRangeBuilder.setEndTime(SbtTpTime.VALID_MAX);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setEndTimeValue(int time) throws IllegalArgumentException {

			// The int goes unchanged to the SbtTpTime constructor. It is the same encoding that
			// getEndTimeValue returns, so a value read from one range can be copied to another.
			sbtTimeRangeBuilder.setEndTime(new SbtTpTime(time));
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setStartTime(int hours, int minutes) throws IllegalArgumentException {

			final SbtTpTime startTime = SbtTpTime.fromTime(hours, minutes);
			sbtTimeRangeBuilder.setStartTime(startTime);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setStartTimeMin() {

			sbtTimeRangeBuilder.setStartTime(SbtTpTime.VALID_MIN);
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setStartTimeValue(int time) throws IllegalArgumentException {

			sbtTimeRangeBuilder.setStartTime(new SbtTpTime(time));
			return this;
		}

		@Override
		public SbtArgoTpTimeRange.Builder setWeekdayEnabled(ArgoTpWeekday weekday, boolean enabled)
				throws IllegalArgumentException {

			weekdaysBuilder.setWeekdayEnabled(weekday, enabled);
			return this;
		}
	}

	/**
	 * Built once in the constructor, so weekday reads do not create a new wrapper each time.
	 */
	private final SbtArgoTpWeekdays argoWeekdays;

	public SbtArgoTpTimeRange(final SbtTpTimeRange sbtTimeRange) {

		super(sbtTimeRange);

		this.argoWeekdays = new SbtArgoTpWeekdays(sbtTimeRange.getWeekdays());
	}

	@Override
	public int getEndTimeHour() {

		// Each hour, minute and value getter reads the time afresh from the wrapped entity.
		// Nothing is cached here, unlike the weekdays.
		return getWrappedEntity().getEndTime().getHour();
	}

	@Override
	public int getEndTimeMinute() {

		return getWrappedEntity().getEndTime().getMinute();
	}

	@Override
	public int getEndTimeValue() {

		return getWrappedEntity().getEndTime().getValue();
	}

	@Override
	public int getStartTimeHour() {

		return getWrappedEntity().getStartTime().getHour();
	}

	@Override
	public int getStartTimeMinute() {

		return getWrappedEntity().getStartTime().getMinute();
	}

	@Override
	public int getStartTimeValue() {

		return getWrappedEntity().getStartTime().getValue();
	}

	@Override
	public boolean isEnabled() {

		return getWrappedEntity().isEnabled();
	}

	@Override
	public boolean isWeekdayEnabled(ArgoTpWeekday weekday) throws IllegalArgumentException {

		// A null weekday is rejected inside SbtArgoTpWeekdays by ArgUtils.assertNotNull.
		return argoWeekdays.isWeekdayEnabled(weekday);

	}

}
