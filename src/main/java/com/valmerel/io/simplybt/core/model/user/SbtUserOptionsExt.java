/*
 * Wraps a 16-bit extended options value whose bits are named by the FLAG_INDEX constants, with
 * names only for bits 0 to 4. isEnabled range-checks an index against FLAG_INDEX_MAX and tests
 * that bit, and the named getters delegate to it. The Builder packs five booleans into the value
 * in build, starting either from defaults or from an existing instance.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtUserOptionsExt extends AbstractSimplePojo {
	public static final int FLAG_INDEX_OPEN_INHIBITION_CAPABILITY = 0;

	public static final int FLAG_INDEX_OPEN_INHIBITION_ENABLED = 1;

	public static final int FLAG_INDEX_LOG_READ_INHIBITION_ENABLED = 2;
	public static final int FLAG_INDEX_CFG_PARAM_WRITE_INHIBITION_ENABLED = 3;
	public static final int FLAG_INDEX_USER_WL_FULL_ADMIN_INHIBITION = 4;

	/**
	 * Bound for isEnabled's range check; unlike the Builder's array size, it is not tied to the
	 * number of named flags.
	 */
	public static final int FLAG_INDEX_MAX = 15;

	private final int value;

	public SbtUserOptionsExt(int value) throws IllegalArgumentException {
		ArgUtils.assertUInt16(value);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public boolean isCfgParamWriteInhibitionEnabled() {
		return isEnabled(FLAG_INDEX_CFG_PARAM_WRITE_INHIBITION_ENABLED);
	}

	public boolean isEnabled(int flagIdx) throws IllegalArgumentException {
		ArgUtils.assertInRange(flagIdx, 0, FLAG_INDEX_MAX);
		return BitUtils.isBitSet(value, flagIdx);
	}

	public boolean isLogReadInhibitionEnabled() {
		return isEnabled(FLAG_INDEX_LOG_READ_INHIBITION_ENABLED);
	}

	public boolean isOpenInhibitionCapability() {
		return isEnabled(FLAG_INDEX_OPEN_INHIBITION_CAPABILITY);
	}

	public boolean isOpenInhibitionEnabled() {
		return isEnabled(FLAG_INDEX_OPEN_INHIBITION_ENABLED);
	}

	public boolean isUserWlFullAdminInhibitionEnabled() {
		return isEnabled(FLAG_INDEX_USER_WL_FULL_ADMIN_INHIBITION);
	}


	public static class Builder {
		/**
		 * Matches the five named flags at indices 0 to 4, so the Builder never reads or writes
		 * bits 5 and above.
		 */
		public static final int ARRAY_SIZE = 5;

		private final boolean[] flags = new boolean[ARRAY_SIZE];

		public Builder() {
			// default values: OFF, except the open inhibition capability
			flags[FLAG_INDEX_OPEN_INHIBITION_CAPABILITY] = true;
		}

		/**
		 * Only bits 0 to 4 of other are copied; any higher bits set in it are absent from what
		 * this builder builds.
		 */
		public Builder(SbtUserOptionsExt other) throws IllegalArgumentException {
			ArgUtils.assertNotNull(other);
			for (int i = 0; i < flags.length; ++i) {
				flags[i] = other.isEnabled(i);
			}
		}

		/**
		 * Example: a fresh builder after setLogReadInhibitionEnabled(true) builds a value with
		 * bits 0 and 2 set and every other bit cleared.
		 */
		public SbtUserOptionsExt build() {
			int tmpOut = 0;
			for (int i = 0; i < flags.length; ++i) {
				final boolean tmpFlag = flags[i];
				if (tmpFlag) {
					tmpOut = BitUtils.setBit(tmpOut, i);
				}
			}
			return new SbtUserOptionsExt(tmpOut);
		}

		public Builder setCfgParamWriteInhibitionEnabled(boolean value) {
			flags[FLAG_INDEX_CFG_PARAM_WRITE_INHIBITION_ENABLED] = value;
			return this;
		}

		public Builder setLogReadInhibitionEnabled(boolean value) {
			flags[FLAG_INDEX_LOG_READ_INHIBITION_ENABLED] = value;
			return this;
		}

		public Builder setOpenInhibitionCapability(boolean value) {
			flags[FLAG_INDEX_OPEN_INHIBITION_CAPABILITY] = value;
			return this;
		}

		public Builder setOpenInhibitionEnabled(boolean value) {
			flags[FLAG_INDEX_OPEN_INHIBITION_ENABLED] = value;
			return this;
		}

		public Builder setUserWlFullAdminInhibitionEnabled(boolean value) {
			flags[FLAG_INDEX_USER_WL_FULL_ADMIN_INHIBITION] = value;
			return this;
		}

	}

}
