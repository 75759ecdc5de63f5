/*
 * Wraps a passage mode deactivation code. The constructor accepts 0 through VALUE_MAX, though only
 * AUTO, code 0, has a named constant.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtTpPmsDeactivationMode extends AbstractSimplePojo {
	public static final int                      VALUE_AUTO = 0x00;
	public static final int                      VALUE_MAX  = 0x07;
	public static final SbtTpPmsDeactivationMode AUTO      = new SbtTpPmsDeactivationMode(VALUE_AUTO);
	private final int value;

	public SbtTpPmsDeactivationMode(final int pValue) throws IllegalArgumentException {
		ArgUtils.assertInRange(pValue, VALUE_AUTO, VALUE_MAX);
		value = pValue;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		// As with the activation mode, the text form is the code passed through
		// HexStringUtils.uint8ToHexString.
		return HexStringUtils.uint8ToHexString(value);
	}
}
