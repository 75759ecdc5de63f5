/*
 * Stores a set of weekdays as a seven-bit mask in which bit i stands for flag index i, from Monday
 * at index 0 to Sunday at index 6. The nested Builder collects the days in a boolean array, and
 * build turns each true entry i into a set bit through BitUtils.setBit, so Monday plus Friday
 * yields 0x11. A Builder can also start from an existing value by reading each bit back with
 * isEnabled. NONE is the empty mask, and ALL is VALUE_MAX with all seven bits set.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtTpWeekdays extends AbstractSimplePojo {
	public static class Builder {
		public static final int ARRAY_SIZE = 7;
		/**
		 * Array slot i matches flag index i, which is why the loops run over flags.length and the
		 * per-day setters index the array with the FLAG_INDEX constants.
		 */
		private boolean[] flags = new boolean[ARRAY_SIZE];

		public Builder() {
		}

		public Builder(final SbtTpWeekdays pWeekdays) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pWeekdays);

			// ARRAY_SIZE is 7 and FLAG_INDEX_MAX is 6, so every index in this loop passes the
			// range check in isEnabled.
			for (int i = 0; i < flags.length; i++) {
				flags[i] = pWeekdays.isEnabled(i);
			}
		}

		public SbtTpWeekdays build() {
			int value = 0;

			for (int i = 0; i < flags.length; i++) {
				if (flags[i]) {
					value = BitUtils.setBit(value, i);
				}
			}

			return new SbtTpWeekdays(value);
		}

		public Builder setAllEnabled(final boolean pEnabled) {
			for (int i = 0; i < flags.length; i++) {
				flags[i] = pEnabled;
			}

			return this;
		}

		/**
		 * Indexes outside 0 to FLAG_INDEX_MAX are rejected before the array is touched. The
		 * per-day setters skip this check because their constant indexes are always in range.
		 */
		public Builder setEnabled(final int pIndex, final boolean pEnabled) throws IllegalArgumentException {
			ArgUtils.assertInRange(pIndex, FLAG_INDEX_MONDAY_ENABLED, FLAG_INDEX_MAX);
			flags[pIndex] = pEnabled;
			return this;
		}

		public Builder setFridayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_FRIDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setMondayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_MONDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setSaturdayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_SATURDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setSundayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_SUNDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setThursdayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_THURSDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setTuesdayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_TUESDAY_ENABLED] = pEnabled;
			return this;
		}

		public Builder setWednesdayEnabled(final boolean pEnabled) {
			flags[FLAG_INDEX_WEDNESDAY_ENABLED] = pEnabled;
			return this;
		}
	}

	public static final SbtTpWeekdays ALL;
	public static final int           FLAG_INDEX_FRIDAY_ENABLED    = 0x04;

	public static final int FLAG_INDEX_MAX			 = 0x06;

	public static final int FLAG_INDEX_MONDAY_ENABLED    = 0x00;
	public static final int FLAG_INDEX_SATURDAY_ENABLED  = 0x05;
	public static final int FLAG_INDEX_SUNDAY_ENABLED    = 0x06;
	public static final int FLAG_INDEX_THURSDAY_ENABLED  = 0x03;
	public static final int FLAG_INDEX_TUESDAY_ENABLED   = 0x01;
	public static final int FLAG_INDEX_WEDNESDAY_ENABLED = 0x02;
	public static final SbtTpWeekdays NONE;
	public static final int           VALUE_MAX = 0x7f;

	static {
		NONE = new SbtTpWeekdays(0x00);
		ALL = new SbtTpWeekdays(VALUE_MAX);
	}

	private final int value;

	public SbtTpWeekdays(final int pValue) throws IllegalArgumentException {
		// Any mask from 0 to 0x7f is accepted, so every combination of the seven days is valid and
		// bit 7 or higher is never set.
		ArgUtils.assertInRange(pValue, 0x00, VALUE_MAX);
		value = pValue;
	}

	public int getValue() {
		return value;
	}

	public boolean isEnabled(final int pIndex) throws IllegalArgumentException {
		ArgUtils.assertInRange(pIndex, FLAG_INDEX_MONDAY_ENABLED, FLAG_INDEX_MAX);
		return BitUtils.isBitSet(value, pIndex);
	}

	public boolean isFridayEnabled() {
		return isEnabled(FLAG_INDEX_FRIDAY_ENABLED);
	}

	public boolean isMondayEnabled() {
		return isEnabled(FLAG_INDEX_MONDAY_ENABLED);
	}

	public boolean isSaturdayEnabled() {
		return isEnabled(FLAG_INDEX_SATURDAY_ENABLED);
	}

	public boolean isSundayEnabled() {
		return isEnabled(FLAG_INDEX_SUNDAY_ENABLED);
	}

	public boolean isThursdayEnabled() {
		return isEnabled(FLAG_INDEX_THURSDAY_ENABLED);
	}

	public boolean isTuesdayEnabled() {
		return isEnabled(FLAG_INDEX_TUESDAY_ENABLED);
	}

	public boolean isWednesdayEnabled() {
		return isEnabled(FLAG_INDEX_WEDNESDAY_ENABLED);
	}
}
