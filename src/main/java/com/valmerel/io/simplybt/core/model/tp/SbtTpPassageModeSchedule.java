/*
 * Describes a passage mode schedule: an enabled flag, the weekdays it applies to, and an
 * activation and a deactivation, each given as a mode plus a time of day. Instances come only from
 * the nested Builder, which fills a private scratch instance. On build it refuses to finish while
 * any reference field is still null, then copies the scratch into a new instance. A Builder
 * started from an existing schedule copies all of its fields, so it can build at once.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTpPassageModeSchedule extends AbstractSimplePojo {
	public static final SbtTpPassageModeSchedule DISABLED;
	static {
		DISABLED = new Builder().setEnabled(false).setWeekdays(SbtTpWeekdays.NONE)
				.setActivationMode(SbtTpPmsActivationMode.MANUAL).setActivationTime(SbtTpTime.VALID_MIN)
				.setDeactivationMode(SbtTpPmsDeactivationMode.AUTO).setDeactivationTime(SbtTpTime.VALID_MIN).build();
	}

	public static void copy(final SbtTpPassageModeSchedule pT, final SbtTpPassageModeSchedule pS) {
		pT.apply(pS);
	}

	private SbtTpPmsActivationMode activationMode;
	private SbtTpTime activationTime;
	private SbtTpPmsDeactivationMode deactivationMode;
	private SbtTpTime deactivationTime;
	private boolean enabled;

	private SbtTpWeekdays weekdays;

	/**
	 * Every reference starts as null on purpose: build tests for null to detect a field that was
	 * never set, and defaults set here would silence those checks.
	 */
	private SbtTpPassageModeSchedule() {
		enabled = false;
		weekdays = null;
		activationMode = null;
		activationTime = null;
		deactivationMode = null;
		deactivationTime = null;
	}

	/**
	 * There is no null check here, unlike the other range classes, so copy with a null source
	 * throws NullPointerException on the first field read.
	 */
	private void apply(final SbtTpPassageModeSchedule pSrc) {
		enabled = pSrc.enabled;
		weekdays = pSrc.weekdays;
		activationMode = pSrc.activationMode;
		activationTime = pSrc.activationTime;
		deactivationMode = pSrc.deactivationMode;
		deactivationTime = pSrc.deactivationTime;
	}

	public SbtTpPmsActivationMode getActivationMode() {
		return activationMode;
	}

	public SbtTpTime getActivationTime() {
		return activationTime;
	}

	public SbtTpPmsDeactivationMode getDeactivationMode() {
		return deactivationMode;
	}

	public SbtTpTime getDeactivationTime() {
		return deactivationTime;
	}

	public SbtTpWeekdays getWeekdays() {
		return weekdays;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public static class Builder {
		private final SbtTpPassageModeSchedule tmp = new SbtTpPassageModeSchedule();

		public Builder() {
		}

		public Builder(final SbtTpPassageModeSchedule pSrc) {
			ArgUtils.assertNotNull(pSrc);
			copy(tmp, pSrc);
		}

		/**
		 * Fields are checked in a fixed order and only the first missing one is reported. enabled
		 * is not checked because a boolean always has a value, which is false unless set.
		 */
		public SbtTpPassageModeSchedule build() throws IllegalStateException {
			if (tmp.weekdays == null) {
				throw new IllegalStateException("'weekdays' not set");
			}
			if (tmp.activationMode == null) {
				throw new IllegalStateException("'activationMode' not set");
			}
			if (tmp.activationTime == null) {
				throw new IllegalStateException("'activationTime' not set");
			}
			if (tmp.deactivationMode == null) {
				throw new IllegalStateException("'deactivationMode' not set");
			}
			if (tmp.deactivationTime == null) {
				throw new IllegalStateException("'deactivationTime' not set");
			}

			final SbtTpPassageModeSchedule res = new SbtTpPassageModeSchedule();
			copy(res, tmp);
			return res;
		}

		/**
		 * Accepts null without complaint; a null left here makes build throw, not this call.
		 */
		public Builder setActivationMode(final SbtTpPmsActivationMode pActivationMode) {
			tmp.activationMode = pActivationMode;
			return this;
		}

		public Builder setActivationTime(final SbtTpTime pActivationTime) {
			tmp.activationTime = pActivationTime;
			return this;
		}

		public Builder setDeactivationMode(final SbtTpPmsDeactivationMode pDeactivationMode) {
			tmp.deactivationMode = pDeactivationMode;
			return this;
		}

		public Builder setDeactivationTime(final SbtTpTime pDeactivationTime) {
			ArgUtils.assertNotNull(pDeactivationTime);
			tmp.deactivationTime = pDeactivationTime;
			return this;
		}

		public Builder setEnabled(final boolean pEnabled) {
			tmp.enabled = pEnabled;
			return this;
		}

		public Builder setWeekdays(final SbtTpWeekdays pWeekdays) {
			tmp.weekdays = pWeekdays;
			return this;
		}
	}
}
