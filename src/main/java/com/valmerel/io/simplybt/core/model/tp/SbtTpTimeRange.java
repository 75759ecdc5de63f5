/*
 * Describes a daily time window: an enabled flag, the weekdays it covers, and a start and an end
 * time. The nested Builder edits a private scratch instance through the static write helpers, and
 * build copies it into a new instance that shares the weekday and time objects by reference.
 * DISABLED covers no weekdays, with start and end both at minute 0. ALWAYS covers every weekday
 * from minute 0 to VALID_MAX.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTpTimeRange extends AbstractSimplePojo {
	public static final SbtTpTimeRange ALWAYS;
	public static final SbtTpTimeRange DISABLED;

	static {
		DISABLED = new Builder().setEnabled(false).setWeekdays(SbtTpWeekdays.NONE).setStartTime(SbtTpTime.VALID_MIN)
				.setEndTime(SbtTpTime.VALID_MIN).build();
		ALWAYS = new Builder().setEnabled(true).setWeekdays(SbtTpWeekdays.ALL).setStartTime(SbtTpTime.VALID_MIN)
				.setEndTime(SbtTpTime.VALID_MAX).build();
	}

	public static void copy(final SbtTpTimeRange pT, final SbtTpTimeRange pS) {
		pT.apply(pS);
	}

	private SbtTpTime endTime;

	private boolean enabled;

	private SbtTpTime startTime;

	private SbtTpWeekdays weekdays;

	/**
	 * These defaults equal the fields of DISABLED, so a Builder with no setters called builds a
	 * range equivalent to it.
	 */
	private SbtTpTimeRange() {
		enabled = false;
		weekdays = SbtTpWeekdays.NONE;
		startTime = SbtTpTime.VALID_MIN;
		endTime = SbtTpTime.VALID_MIN;
	}

	/**
	 * The source is asserted non-null before any field is read, so copy with a null source fails
	 * inside ArgUtils.assertNotNull.
	 */
	private void apply(final SbtTpTimeRange pSrc) {
		ArgUtils.assertNotNull(pSrc);

		this.enabled = pSrc.enabled;
		this.weekdays = pSrc.weekdays;
		this.startTime = pSrc.startTime;
		this.endTime = pSrc.endTime;
	}

	public SbtTpTime getEndTime() {
		return endTime;
	}

	public SbtTpTime getStartTime() {
		return startTime;
	}

	public SbtTpWeekdays getWeekdays() {
		return weekdays;
	}

	public boolean isEnabled() {
		return enabled;
	}

	private static void writeEnabled(final SbtTpTimeRange pTimeRange, final boolean pIsEnabled) {
		pTimeRange.enabled = pIsEnabled;
	}

	private static void writeEndTime(final SbtTpTimeRange pTimeRange, final SbtTpTime pEndTime) {
		pTimeRange.endTime = pEndTime;
	}

	private static void writeStartTime(final SbtTpTimeRange pTimeRange, final SbtTpTime pStartTime) {
		pTimeRange.startTime = pStartTime;
	}

	private static void writeWeekdays(final SbtTpTimeRange pTimeRange, final SbtTpWeekdays pWeekdays) {
		pTimeRange.weekdays = pWeekdays;
	}

	public static class Builder {
		private final SbtTpTimeRange tmp = new SbtTpTimeRange();

		public Builder() {
		}

		public Builder(final SbtTpTimeRange pSrc) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pSrc);
			copy(tmp, pSrc);
		}

		/**
		 * Each build yields a new instance, so later setter calls on this Builder do not reach
		 * ranges already built.
		 */
		public SbtTpTimeRange build() {
			final SbtTpTimeRange tModule = new SbtTpTimeRange();
			copy(tModule, tmp);
			return tModule;
		}

		public Builder setEnabled(final boolean pEnabled) {
			writeEnabled(tmp, pEnabled);
			return this;
		}

		/**
		 * Start and end are stored as given; nothing here compares them, so a start later than the
		 * end is accepted.
		 */
		public Builder setEndTime(final SbtTpTime pEndTime) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pEndTime);
			writeEndTime(tmp, pEndTime);
			return this;
		}

		public Builder setStartTime(final SbtTpTime pStartTime) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pStartTime);
			writeStartTime(tmp, pStartTime);
			return this;
		}

		public Builder setWeekdays(final SbtTpWeekdays pWeekdays) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pWeekdays);
			writeWeekdays(tmp, pWeekdays);
			return this;
		}
	}
}
