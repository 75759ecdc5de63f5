/*
 * A one-byte frame endpoint address. Three addresses are predefined: the lock, the app and a
 * deprecated legacy app. Any other value from 0 to 255 can still be built through the public
 * constructor.
 */
package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtFrameAddress extends AbstractSimplePojo {

	/**
	 * These are the raw byte codes behind the three predefined addresses below; getValue returns
	 * the same numbers.
	 */
	public static final int VALUE_LEGACY_APP = 0;
	public static final int VALUE_ISEO_LOCK = 1;
	public static final int VALUE_ISEO_APP = 2;

	/**
	 * Deprecated: should not be used
	 */
	@Deprecated
	public static final SbtFrameAddress LEGACY_APP = new SbtFrameAddress(VALUE_LEGACY_APP);
	/**
	 * request destination, response source
	 */
	public static final SbtFrameAddress ISEO_LOCK = new SbtFrameAddress(VALUE_ISEO_LOCK);
	/**
	 * request source, response destination
	 */
	public static final SbtFrameAddress ISEO_APP = new SbtFrameAddress(VALUE_ISEO_APP);

	private final int value;

	public SbtFrameAddress(final int value) throws IllegalArgumentException {
		super();
		// The value must fit one unsigned byte, from 0 to 255; anything else, such as 256 or -1,
		// is rejected.
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	// ===================

	@Override
	public String toString() {
		// Addresses print through uint8ToHexString, as a hex byte rather than a decimal number.
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
