/*
 * Argo passage mode schedule backed by a SimplyBt schedule, with a builder that translates Argo
 * enums and times into SimplyBt values. The builder keeps two separate states, a SimplyBt schedule
 * builder and a weekday builder, and merges the weekdays into the schedule only when build is
 * called. Getters read the wrapped schedule on demand and map its raw mode values back to Argo
 * enums, while weekday queries go through a weekday wrapper created once in the constructor.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPmsActivationMode;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPmsDeactivationMode;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpWeekday;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPmsActivationMode;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPmsDeactivationMode;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTime;

class SbtArgoPassageModeSchedule extends AbstractArgoModelForeignEntityWrapper<SbtTpPassageModeSchedule> implements ArgoPassageModeSchedule {
	/**
	 * Wrapper over the wrapped schedule's weekdays, created once at construction and used by
	 * isWeekdayEnabled.
	 */
	private final SbtArgoTpWeekdays argoWeekdays;

	public static class Builder implements ArgoPassageModeSchedule.Builder {
		private final SbtTpPassageModeSchedule.Builder sbtPmsBuilder;
		private final SbtArgoTpWeekdays.Builder weekdaysBuilder;

		public Builder() {
			super();
			// A fresh builder starts from the SimplyBt DISABLED schedule, so any field left unset
			// keeps that schedule's value.
			this.sbtPmsBuilder = new SbtTpPassageModeSchedule.Builder(SbtTpPassageModeSchedule.DISABLED);
			this.weekdaysBuilder = new SbtArgoTpWeekdays.Builder();

		}

		public Builder(final SbtTpPassageModeSchedule sbtPms) {
			super();
			this.sbtPmsBuilder = new SbtTpPassageModeSchedule.Builder(sbtPms);
			// The schedule's weekdays are seeded into a builder of their own, so weekday edits
			// stay apart from sbtPmsBuilder until build.
			this.weekdaysBuilder = new SbtArgoTpWeekdays.Builder(sbtPms.getWeekdays());

		}

		@Override
		public SbtArgoPassageModeSchedule build() {
			// The weekday builder's result replaces the weekdays in sbtPmsBuilder on every build,
			// so changes made with setWeekdayEnabled or setAllWeekdaysEnabled take effect only at
			// this step.
			this.sbtPmsBuilder.setWeekdays(this.weekdaysBuilder.build().getWrappedEntity());
			return new SbtArgoPassageModeSchedule(this.sbtPmsBuilder.build());
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setActivationMode(final ArgoPmsActivationMode activationMode)
		        throws IllegalArgumentException {
			ArgUtils.assertNotNull(activationMode);
			final SbtTpPmsActivationMode sbtMode;
			// Maps each Argo constant to the SimplyBt constant of the same name; any other
			// constant throws instead of leaving the previous mode in place.
			switch (activationMode) {
			case AUTO:
				sbtMode = SbtTpPmsActivationMode.AUTO;
				break;
			case MANUAL:
				sbtMode = SbtTpPmsActivationMode.MANUAL;
				break;
			case FIRST_PERSON_IN:
				sbtMode = SbtTpPmsActivationMode.FIRST_PERSON_IN;
				break;
			default:
				throw new IllegalArgumentException("unsupported mode: " + activationMode);
			}
			this.sbtPmsBuilder.setActivationMode(sbtMode);
			return this;
		}

		@Override
		public Builder setActivationTime(final int hour, final int minute) throws IllegalArgumentException {
			// SbtTpTime.fromTime turns the hour and minute into a SimplyBt time; the int overload
			// below instead passes an already encoded value straight to the SbtTpTime constructor.
			final SbtTpTime sbtTime = SbtTpTime.fromTime(hour, minute);
			this.sbtPmsBuilder.setActivationTime(sbtTime);
			return this;
		}

		@Override
		public Builder setActivationTime(int encodedTime) throws IllegalArgumentException {
			this.sbtPmsBuilder.setActivationTime(new SbtTpTime(encodedTime));
			return this;
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setAllWeekdaysEnabled(final boolean enabled) {
			this.weekdaysBuilder.setAllEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setDeactivationMode(final ArgoPmsDeactivationMode deactivationMode)
		        throws IllegalArgumentException {
			ArgUtils.assertNotNull(deactivationMode);
			// AUTO is the only deactivation mode accepted; any other value throws before the
			// builder is changed.
			if (!ArgoPmsDeactivationMode.AUTO.equals(deactivationMode)) {
				throw new IllegalArgumentException("unsupported mode: " + deactivationMode);
			}
			this.sbtPmsBuilder.setDeactivationMode(SbtTpPmsDeactivationMode.AUTO);
			return this;
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setDeactivationTime(final int hour, final int minute) throws IllegalArgumentException {
			final SbtTpTime sbtTime = SbtTpTime.fromTime(hour, minute);
			this.sbtPmsBuilder.setDeactivationTime(sbtTime);
			return this;
		}

		@Override
		public Builder setDeactivationTime(int encodedTime) throws IllegalArgumentException {
			this.sbtPmsBuilder.setDeactivationTime(new SbtTpTime(encodedTime));
			return this;
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setEnabled(final boolean enabled) {
			this.sbtPmsBuilder.setEnabled(enabled);
			return this;
		}

		@Override
		public SbtArgoPassageModeSchedule.Builder setWeekdayEnabled(final ArgoTpWeekday weekday, final boolean enabled)
		        throws IllegalArgumentException {
			// Weekday edits go to the weekday builder and reach the schedule only in build.
			this.weekdaysBuilder.setWeekdayEnabled(weekday, enabled);
			return this;
		}
	}

	public SbtArgoPassageModeSchedule(final SbtTpPassageModeSchedule sbtPassageModeSchedule) {
		super(sbtPassageModeSchedule);
		this.argoWeekdays = new SbtArgoTpWeekdays(sbtPassageModeSchedule.getWeekdays());
	}

	@Override
	public ArgoPmsActivationMode getActivationMode() {
		// An unknown raw value yields null rather than an exception, so callers can receive a null
		// mode.
		final ArgoPmsActivationMode argoMode;
		// raw activation mode values: 0 = manual, 1 = auto, 2 = first person in
		switch (getWrappedEntity().getActivationMode().getValue()) {
		case 1:
			argoMode = ArgoPmsActivationMode.AUTO;
			break;
		case 2:
			argoMode = ArgoPmsActivationMode.FIRST_PERSON_IN;
			break;
		case 0:
			argoMode = ArgoPmsActivationMode.MANUAL;
			break;
		default:
			argoMode = null;
		}
		return argoMode;
	}

	@Override
	public int getActivationTimeHour() {
		return getWrappedEntity().getActivationTime().getHour();
	}

	@Override
	public int getActivationTimeMinute() {
		return getWrappedEntity().getActivationTime().getMinute();
	}

	@Override
	public int getActivationTimeValue() {
		// Encoded value of the activation time, as opposed to the hour and minute that the two
		// getters above read separately.
		return getWrappedEntity().getActivationTime().getValue();
	}

	@Override
	public ArgoPmsDeactivationMode getDeactivationMode() {
		// Only raw value 0 is recognized; any other value returns null.
		final ArgoPmsDeactivationMode argoMode;
		// raw deactivation mode value 0 = auto
		switch (getWrappedEntity().getDeactivationMode().getValue()) {
		case 0:
			argoMode = ArgoPmsDeactivationMode.AUTO;
			break;
		default:
			argoMode = null;
		}
		return argoMode;
	}

	@Override
	public int getDeactivationTimeHour() {
		return getWrappedEntity().getDeactivationTime().getHour();
	}

	@Override
	public int getDeactivationTimeMinute() {
		return getWrappedEntity().getDeactivationTime().getMinute();
	}

	@Override
	public int getDeactivationTimeValue() {
		return getWrappedEntity().getDeactivationTime().getValue();
	}

	@Override
	public boolean isEnabled() {
		return getWrappedEntity().isEnabled();
	}

	@Override
	public boolean isWeekdayEnabled(final ArgoTpWeekday weekday) throws IllegalArgumentException {
		// Answers from the weekday wrapper that the constructor built from the wrapped schedule.
		return this.argoWeekdays.isWeekdayEnabled(weekday);
	}
}
