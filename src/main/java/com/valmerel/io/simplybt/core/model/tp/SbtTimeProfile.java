/*
 * Holds a time profile made of one validity range and two daily time ranges, assembled through the
 * nested Builder. The Builder keeps a private scratch instance that its setters write through the
 * static write helpers. build copies that scratch into a new instance, so later setter calls on
 * the same Builder leave profiles already built untouched. Copying assigns the three references
 * and does not duplicate the range objects. The DISABLED and UNLIMITED presets differ only in
 * their validity range, and both leave both time ranges disabled.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtTimeProfile extends AbstractSimplePojo {
	static {
		// This runs while SbtTimeProfile initializes and reads the presets of SbtTpValidityRange
		// and SbtTpTimeRange, which makes those classes initialize first.
		DISABLED = new Builder().setValidityRange(SbtTpValidityRange.DISABLED)
				.setTimeRange1(SbtTpTimeRange.DISABLED).setTimeRange2(SbtTpTimeRange.DISABLED).build();
		UNLIMITED = new Builder().setValidityRange(SbtTpValidityRange.UNLIMITED)
				.setTimeRange1(SbtTpTimeRange.DISABLED).setTimeRange2(SbtTpTimeRange.DISABLED).build();
	}

	/**
	 * Overwrites every field of pT in place with the references held by pS; a null pS fails the
	 * assertion in apply.
	 */
	public static void copy(final SbtTimeProfile pT, final SbtTimeProfile pS) {
		pT.apply(pS);
	}

	public static final SbtTimeProfile DISABLED;
	public static final SbtTimeProfile UNLIMITED;
	private SbtTpValidityRange validityRange;
	private SbtTpTimeRange timeRange1;
	private SbtTpTimeRange timeRange2;

	/**
	 * These defaults match UNLIMITED, so a Builder whose setters are never called builds a profile
	 * equivalent to UNLIMITED.
	 */
	private SbtTimeProfile() {
		validityRange = SbtTpValidityRange.UNLIMITED;
		timeRange1 = SbtTpTimeRange.DISABLED;
		timeRange2 = SbtTpTimeRange.DISABLED;
	}

	private static void writeValidityRange(final SbtTimeProfile pTimeProfile, final SbtTpValidityRange pValidityRange) {
		pTimeProfile.validityRange = pValidityRange;
	}

	private static void writeTimeRange2(final SbtTimeProfile pTimeProfile, final SbtTpTimeRange pTimeRange2) {
		pTimeProfile.timeRange2 = pTimeRange2;
	}

	private static void writeTimeRange1(final SbtTimeProfile pTimeProfile, final SbtTpTimeRange pTimeRange1) {
		pTimeProfile.timeRange1 = pTimeRange1;
	}

	private void apply(final SbtTimeProfile pSrc) {
		ArgUtils.assertNotNull(pSrc);

		validityRange = pSrc.validityRange;
		timeRange1 = pSrc.timeRange1;
		timeRange2 = pSrc.timeRange2;
	}

	public SbtTpTimeRange getTimeRange1() {
		return timeRange1;
	}

	public SbtTpTimeRange getTimeRange2() {
		return timeRange2;
	}

	public SbtTpValidityRange getValidityRange() {
		return validityRange;
	}

	public static class Builder {
		private final SbtTimeProfile tmp = new SbtTimeProfile();

		public Builder() {
		}

		public Builder(final SbtTimeProfile pSrc) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pSrc);
			copy(tmp, pSrc);
		}

		/**
		 * A fresh instance is returned on each call, so two builds from one Builder give distinct
		 * objects holding the same field references.
		 */
		public SbtTimeProfile build() {
			final SbtTimeProfile tpRes = new SbtTimeProfile();
			copy(tpRes, tmp);
			return tpRes;
		}

		public Builder setTimeRange1(final SbtTpTimeRange pTimeRange1) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pTimeRange1);
			SbtTimeProfile.writeTimeRange1(tmp, pTimeRange1);
			return this;
		}

		public Builder setTimeRange2(final SbtTpTimeRange pTimeRange2) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pTimeRange2);
			SbtTimeProfile.writeTimeRange2(tmp, pTimeRange2);
			return this;
		}

		public Builder setValidityRange(final SbtTpValidityRange pValidityRange) throws IllegalArgumentException {
			ArgUtils.assertNotNull(pValidityRange);
			SbtTimeProfile.writeValidityRange(tmp, pValidityRange);
			return this;
		}
	}
}
