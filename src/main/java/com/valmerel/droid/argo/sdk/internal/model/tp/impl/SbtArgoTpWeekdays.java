/*
 * Wraps the simplybt weekday-flags entity and maps each of the seven ArgoTpWeekday constants onto
 * the matching per-day setter or getter. The Builder is driven by SbtArgoTpTimeRange.Builder,
 * which builds it and hands the wrapped entity to the range builder. Both the setter and the
 * reader check for null before their switch.
 */
package com.valmerel.droid.argo.sdk.internal.model.tp.impl;

import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpWeekday;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tp.SbtTpWeekdays;

class SbtArgoTpWeekdays extends AbstractArgoModelForeignEntityWrapper<SbtTpWeekdays> {

	/**
	 * The setters return void rather than the builder, so calls cannot be chained.
	 * SbtArgoTpTimeRange.Builder returns its own instance instead.
	 */
	public static class Builder {

		private final SbtTpWeekdays.Builder sbtBuilder;

		public Builder() {
			sbtBuilder = new SbtTpWeekdays.Builder();
		}

		public Builder(SbtTpWeekdays sbtTpWeekdays) {
			sbtBuilder = new SbtTpWeekdays.Builder(sbtTpWeekdays);
		}

		public final SbtArgoTpWeekdays build() {
			return new SbtArgoTpWeekdays(sbtBuilder.build());
		}

		public final void setAllEnabled(boolean enabledState) {
			sbtBuilder.setAllEnabled(enabledState);
		}

		public final void setWeekdayEnabled(ArgoTpWeekday weekday, boolean enabledState)
				throws IllegalArgumentException {

			// Without this check, switching on a null enum would throw NullPointerException rather
			// than the declared IllegalArgumentException.
			ArgUtils.assertNotNull(weekday);

			switch (weekday) {

				case MONDAY:
					sbtBuilder.setMondayEnabled(enabledState);
					break;
				case TUESDAY:
					sbtBuilder.setTuesdayEnabled(enabledState);
					break;
				case WEDNESDAY:
					sbtBuilder.setWednesdayEnabled(enabledState);
					break;
				case THURSDAY:
					sbtBuilder.setThursdayEnabled(enabledState);
					break;
				case FRIDAY:
					sbtBuilder.setFridayEnabled(enabledState);
					break;
				case SATURDAY:
					sbtBuilder.setSaturdayEnabled(enabledState);
					break;
				case SUNDAY:
					sbtBuilder.setSundayEnabled(enabledState);
					break;
				// Reached only by an ArgoTpWeekday constant outside the seven listed, which is
				// rejected with IllegalArgumentException.
				default:
					throw new IllegalArgumentException("invalid value: " + weekday);
			}
		}
	}

	public SbtArgoTpWeekdays(final SbtTpWeekdays sbtTpWeekdays) {
		super(sbtTpWeekdays);
	}

	/**
	 * Maps the weekday onto the matching getter of the wrapped entity. For example, SUNDAY reads
	 * isSundayEnabled.
	 */
	public final boolean isWeekdayEnabled(ArgoTpWeekday weekday) {

		ArgUtils.assertNotNull(weekday);

		switch (weekday) {

			case MONDAY:
				return getWrappedEntity().isMondayEnabled();
			case TUESDAY:
				return getWrappedEntity().isTuesdayEnabled();
			case WEDNESDAY:
				return getWrappedEntity().isWednesdayEnabled();
			case THURSDAY:
				return getWrappedEntity().isThursdayEnabled();
			case FRIDAY:
				return getWrappedEntity().isFridayEnabled();
			case SATURDAY:
				return getWrappedEntity().isSaturdayEnabled();
			case SUNDAY:
				return getWrappedEntity().isSundayEnabled();
			// Unlike the builder's setter, an unlisted constant is not rejected here. It falls
			// through and is reported as disabled.
			default:
				break;
		}

		return false;
	}

}
