/*
 * Holds a set of login options packed as the low bits of one unsigned byte: bit 0 is silent mode,
 * bit 1 inhibits card reading and bit 2 suppresses logging. Instances cannot change after
 * construction. The nested Builder keeps the flags as booleans and packs them into a byte in
 * build(), and its copy constructor unpacks an existing instance the same way. Each named getter
 * goes through isEnabled, which checks the index against 0..7 before testing the bit.
 */
package com.valmerel.io.simplybt.core.model.login;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtLoginOptions extends AbstractSimplePojo {

	public static final int FLAG_INDEX_SILENT_MODE_ENABLED = 0;
	public static final int FLAG_INDEX_INHIBIT_CARD_READING_ENABLED = 1;
	public static final int FLAG_INDEX_SUPRESS_LOG_ENABLED = 2;
	/**
	 * Highest bit index that isEnabled accepts; bits 3 to 7 can be read by index but have no named
	 * getter or builder setter.
	 */
	public static final int FLAG_INDEX_MAX = 7;

	public static final int DEFAULT_VALUE = 0;

	public static final SbtLoginOptions DEFAULT = new SbtLoginOptions(DEFAULT_VALUE);

	private final int value;

	/**
	 * value must fit 0..255; for example 5 (binary 101) means silent mode and suppress log are on
	 * and card reading is not inhibited.
	 */
	public SbtLoginOptions(int value) {
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public boolean isEnabled(int flagIndex) throws IllegalArgumentException {
		ArgUtils.assertInRange(flagIndex, 0, FLAG_INDEX_MAX);
		return BitUtils.isBitSet(value, flagIndex);
	}

	public boolean isInhibitCardReadingEnabled() {
		return isEnabled(FLAG_INDEX_INHIBIT_CARD_READING_ENABLED);
	}

	public boolean isSilentModeEnabled() {
		return isEnabled(FLAG_INDEX_SILENT_MODE_ENABLED);
	}

	public boolean isSuppressLogEnabled() {
		return isEnabled(FLAG_INDEX_SUPRESS_LOG_ENABLED);
	}

	public static class Builder {

		/**
		 * The builder tracks only the first three bits, so copying options whose upper bits are
		 * set and rebuilding clears them: 0x85 rebuilds as 0x05.
		 */
		public static final int ARRAY_SIZE = 3;

		private final boolean[] flags;

		public Builder() {
			flags = new boolean[ARRAY_SIZE];
		}

		public Builder(SbtLoginOptions options) throws IllegalArgumentException {
			ArgUtils.assertNotNull(options);
			flags = new boolean[ARRAY_SIZE];
			for(int i = 0; i < flags.length; i++) {
				flags[i] = options.isEnabled(i);
			}
		}

		/**
		 * Sets bit i for each true flag, so the result is at most 7 and always passes the
		 * constructor's UInt8 check.
		 */
		public SbtLoginOptions build() {
			int value = 0;
			for(int flagIndex = 0; flagIndex < flags.length; flagIndex++) {
				if(flags[flagIndex]) {
					value = BitUtils.setBit(value, flagIndex);
				}
			}

			return new SbtLoginOptions(value);
		}

		public Builder setInhibitCardReadingEnabled(boolean enabled) {
			flags[SbtLoginOptions.FLAG_INDEX_INHIBIT_CARD_READING_ENABLED] = enabled;
			return this;
		}

		public Builder setSilentModeEnabled(boolean enabled) {
			flags[SbtLoginOptions.FLAG_INDEX_SILENT_MODE_ENABLED] = enabled;
			return this;
		}

		public Builder setSuppressLogEnabled(boolean enabled) {
			flags[SbtLoginOptions.FLAG_INDEX_SUPRESS_LOG_ENABLED] = enabled;
			return this;
		}

	}

}
