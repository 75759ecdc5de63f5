/*
 * Describes a validity period as an enabled flag plus a start and an end SbtTimestamp, built
 * through the nested Builder. The Builder writes a private scratch instance and copies it into a
 * new one on build. NO_LIMITATION_START and NO_LIMITATION_END are SbtTimestamp.MIN and MAX, and
 * they serve as the constructor defaults and as the bounds of the presets. UNLIMITED is enabled
 * across that whole span, and ALWAYS_VALID spans it with enabled false. DISABLED is not enabled
 * and has start and end both at the minimum.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;

public class SbtTpValidityRange extends AbstractSimplePojo {
	public static void copy(final SbtTpValidityRange pT, final SbtTpValidityRange pS) {
		pT.apply(pS);
	}

	@Deprecated
	public static final SbtTpValidityRange ALWAYS_VALID;
	public static final SbtTpValidityRange DISABLED;
	public static final SbtTimestamp       NO_LIMITATION_END;
	public static final SbtTimestamp       NO_LIMITATION_START;
	public static final SbtTpValidityRange UNLIMITED;

	static {
		// The two bounds are assigned first because the private constructor, run by each Builder
		// created below, reads them as its defaults.
		NO_LIMITATION_START = SbtTimestamp.MIN;
		NO_LIMITATION_END = SbtTimestamp.MAX;
		ALWAYS_VALID = new SbtTpValidityRange.Builder().setEnabled(false).setStart(NO_LIMITATION_START)
				.setEnd(NO_LIMITATION_END).build();
		UNLIMITED = new Builder().setEnabled(true).setStart(NO_LIMITATION_START).setEnd(NO_LIMITATION_END).build();
		DISABLED = new Builder().setEnabled(false).setStart(NO_LIMITATION_START).setEnd(NO_LIMITATION_START).build();
	}

	private boolean enabled;
	private SbtTimestamp end;
	private SbtTimestamp start;

	private SbtTpValidityRange() {
		enabled = false;
		start = NO_LIMITATION_START;
		end = NO_LIMITATION_END;
	}

	private void apply(final SbtTpValidityRange pSrc) {
		ArgUtils.assertNotNull(pSrc);

		this.enabled = pSrc.enabled;
		this.start = pSrc.start;
		this.end = pSrc.end;
	}

	public SbtTimestamp getEnd() {
		return end;
	}

	public SbtTimestamp getStart() {
		return start;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Unlike the other write helpers, this one is public, so code outside the class can change the
	 * enabled flag of an existing range in place.
	 */
	public static void writeEnabled(final SbtTpValidityRange pTimeRange, final boolean pIsEnabled) {
		pTimeRange.enabled = pIsEnabled;
	}

	private static void writeEnd(final SbtTpValidityRange pTimeRange, final SbtTimestamp pEndTime) {
		pTimeRange.end = pEndTime;
	}

	private static void writeStart(final SbtTpValidityRange pTimeRange, final SbtTimestamp pStartTime) {
		pTimeRange.start = pStartTime;
	}

	public static class Builder {
		private final SbtTpValidityRange tmp = new SbtTpValidityRange();

		public Builder() {
		}

		public Builder(final SbtTpValidityRange pSrc) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pSrc);
			copy(tmp, pSrc);
		}

		public SbtTpValidityRange build() {
			final SbtTpValidityRange tModule = new SbtTpValidityRange();
			copy(tModule, tmp);
			return tModule;
		}

		public Builder setEnabled(final boolean pEnabled) {
			writeEnabled(tmp, pEnabled);
			return this;
		}

		public Builder setEnd(final SbtTimestamp pEndTime) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pEndTime);
			writeEnd(tmp, pEndTime);
			return this;
		}

		public Builder setStart(final SbtTimestamp pStartTime) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pStartTime);
			writeStart(tmp, pStartTime);
			return this;
		}
	}
}
