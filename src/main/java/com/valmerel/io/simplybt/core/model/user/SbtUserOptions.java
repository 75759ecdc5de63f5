/*
 * Wraps an 8-bit options value in which each FLAG_INDEX constant names one bit. Reads go through
 * isEnabled, which range-checks the index and tests the bit; the named getters are shortcuts to
 * it. The Builder keeps one boolean per flag and packs them into the value in build, starting
 * either from defaults or from an existing instance.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtUserOptions extends AbstractSimplePojo {
	public static final int FLAG_INDEX_VIP_ENABLED = 0;
	public static final int FLAG_INDEX_VIP_PLUS_ENABLED = 1;
	public static final int FLAG_INDEX_TOGGLE_PASSAGE_MODE_ENABLED = 2;

	public static final int FLAG_INDEX_OVERWRITE_PRIVACY_ENABLED = 3;

	public static final int FLAG_INDEX_PRIVACY_CAPABILITY = 4;
	public static final int FLAG_INDEX_MASTER_LOGIN_ENABLED = 5;
	public static final int FLAG_INDEX_PASSAGE_MODE_CAPABILITY = 6;

	/**
	 * Upper bound for isEnabled's range check and the size of the Builder's array, so the Builder
	 * has slots for indices 0 to 6 only.
	 */
	public static final int FLAG_INDEX_MAX = 7;

	private final int value;

	public SbtUserOptions(int value) throws IllegalArgumentException {
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public boolean isEnabled(int flagIdx) throws IllegalArgumentException {
		ArgUtils.assertInRange(flagIdx, 0, FLAG_INDEX_MAX);
		return BitUtils.isBitSet(value, flagIdx);
	}

	public boolean isMasterLoginEnabled() {
		return isEnabled(FLAG_INDEX_MASTER_LOGIN_ENABLED);
	}

	public boolean isOverwritePrivacyEnabled() {
		return isEnabled(FLAG_INDEX_OVERWRITE_PRIVACY_ENABLED);
	}

	public boolean isPassageModeCapability() {
		return isEnabled(FLAG_INDEX_PASSAGE_MODE_CAPABILITY);
	}

	public boolean isPrivacyCapability() {
		return isEnabled(FLAG_INDEX_PRIVACY_CAPABILITY);
	}

	public boolean isTogglePassageModeEnabled() {
		return isEnabled(FLAG_INDEX_TOGGLE_PASSAGE_MODE_ENABLED);
	}

	public boolean isVipEnabled() {
		return isEnabled(FLAG_INDEX_VIP_ENABLED);
	}

	public boolean isVipPlusEnabled() {
		return isEnabled(FLAG_INDEX_VIP_PLUS_ENABLED);
	}


	public static class Builder {
		public static final int ARRAY_SIZE = FLAG_INDEX_MAX;

		private final boolean[] flags = new boolean[ARRAY_SIZE];

		/**
		 * Only the two capability flags start on, so a fresh builder yields a value with just the
		 * privacy and passage-mode capability bits set and every other flag off.
		 */
		public Builder() {
			// capabilities default to ON
			flags[FLAG_INDEX_PRIVACY_CAPABILITY] = true;
			flags[FLAG_INDEX_PASSAGE_MODE_CAPABILITY] = true;
		}

		/**
		 * Copies flags 0 to 6 one by one through isEnabled; bit 7, which the 8-bit value allows,
		 * is not carried into the builder.
		 */
		public Builder(SbtUserOptions other) throws IllegalArgumentException {
			ArgUtils.assertNotNull(other);
			for (int i = 0; i < flags.length; ++i) {
				flags[i] = other.isEnabled(i);
			}
		}

		/**
		 * Starts from 0 and sets the bit for each true flag, so the result depends only on the
		 * builder's current flags and sets nothing above bit 6.
		 */
		public SbtUserOptions build() {
			int tmpOut = 0;
			for (int i = 0; i < flags.length; ++i) {
				final boolean tmpFlag = flags[i];
				if (tmpFlag) {
					tmpOut = BitUtils.setBit(tmpOut, i);
				}
			}
			return new SbtUserOptions(tmpOut);
		}

		public Builder setMasterLoginEnabled(boolean value) {
			flags[FLAG_INDEX_MASTER_LOGIN_ENABLED] = value;
			return this;
		}

		public Builder setOverwritePrivacyEnabled(boolean value) {
			flags[FLAG_INDEX_OVERWRITE_PRIVACY_ENABLED] = value;
			return this;
		}

		public Builder setPassageModeCapability(boolean value) {
			flags[FLAG_INDEX_PASSAGE_MODE_CAPABILITY] = value;
			return this;
		}

		public Builder setPrivacyCapability(boolean value) {
			flags[FLAG_INDEX_PRIVACY_CAPABILITY] = value;
			return this;
		}

		public Builder setTogglePassageModeEnabled(boolean value) {
			flags[FLAG_INDEX_TOGGLE_PASSAGE_MODE_ENABLED] = value;
			return this;
		}

		public Builder setVipEnabled(boolean value) {
			flags[FLAG_INDEX_VIP_ENABLED] = value;
			return this;
		}

		public Builder setVipPlusEnabled(boolean value) {
			flags[FLAG_INDEX_VIP_PLUS_ENABLED] = value;
			return this;
		}

	}

}
