/*
 * Carries the options of a Bluetooth user together with an optional extra PIN and its options. The
 * nested Builder fills a private scratch instance through the static write helpers. build copies
 * that instance into a fresh one, so later setter calls on the same builder never alter objects
 * already built. Options are mandatory, while the extra PIN parts may stay null.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtUserLimitedBtData extends AbstractSimplePojo {
	private SbtUserOptions options = null;
	private SbtUserExtraPin extraPin = null;
	private SbtUserExtraPinOptions extraPinOptions = null;

	private SbtUserLimitedBtData() {
	}

	/**
	 * Shallow copy of the three references from other; reached only through copyFrom during build.
	 */
	private void apply(SbtUserLimitedBtData other) throws IllegalArgumentException {
		ArgUtils.assertNotNull(other);

		this.options = other.options;
		this.extraPin = other.extraPin;
		this.extraPinOptions = other.extraPinOptions;
	}

	private static SbtUserOptions readOptions(SbtUserLimitedBtData obj) {
		return obj.options;
	}

	private static void writeOptions(SbtUserLimitedBtData obj, SbtUserOptions options) {
		obj.options = options;
	}

	private static void writeExtraPin(SbtUserLimitedBtData obj, SbtUserExtraPin extraPin) {
		obj.extraPin = extraPin;
	}

	private static void writeExtraPinOptions(SbtUserLimitedBtData obj, SbtUserExtraPinOptions extraPinOptions) {
		obj.extraPinOptions = extraPinOptions;
	}

	private static void copyFrom(SbtUserLimitedBtData thiz, SbtUserLimitedBtData other) {
		thiz.apply(other);
	}


	public SbtUserExtraPin getExtraPin() {
		return extraPin;
	}

	public SbtUserExtraPinOptions getExtraPinOptions() {
		return extraPinOptions;
	}

	public SbtUserOptions getOptions() {
		return options;
	}

	/**
	 * The Builder setters reject null, so false here means the value was never set.
	 */
	public boolean hasExtraPin() {
		return extraPin != null;
	}

	public boolean hasExtraPinOptions() {
		return extraPinOptions != null;
	}


	public static class Builder {
		private final SbtUserLimitedBtData tmp = new SbtUserLimitedBtData();

		public Builder() {
		}

		/**
		 * Only options are required. Copying into a new object keeps the result independent of
		 * tmp, which the builder goes on mutating.
		 */
		public SbtUserLimitedBtData build() throws IllegalStateException {
			if (readOptions(tmp) == null) {
				throw new IllegalStateException("'options' not set");
			}

			SbtUserLimitedBtData out = new SbtUserLimitedBtData();
			SbtUserLimitedBtData.copyFrom(out, tmp);
			return out;
		}

		public Builder setExtraPin(SbtUserExtraPin extraPin) throws IllegalArgumentException {
			ArgUtils.assertNotNull(extraPin);
			writeExtraPin(tmp, extraPin);
			return this;
		}

		public Builder setExtraPinOptions(SbtUserExtraPinOptions userExtraPinOptions) throws IllegalArgumentException {
			ArgUtils.assertNotNull(userExtraPinOptions);
			writeExtraPinOptions(tmp, userExtraPinOptions);
			return this;
		}

		public Builder setOptions(SbtUserOptions options) throws IllegalArgumentException {
			ArgUtils.assertNotNull(options);
			writeOptions(tmp, options);
			return this;
		}


	}

}
