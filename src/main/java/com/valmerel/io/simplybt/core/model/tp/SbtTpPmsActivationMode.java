/*
 * Wraps a passage mode activation code as an int that is checked to lie between VALUE_MANUAL and
 * VALUE_MAX.
 */
package com.valmerel.io.simplybt.core.model.tp;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtTpPmsActivationMode extends AbstractSimplePojo {
	public static final int                    VALUE_AUTO          = 0x01;
	public static final int                    VALUE_FIRST_PERSON_IN = 0x02;
	public static final int                    VALUE_MANUAL        = 0x00;
	public static final int                    VALUE_MAX           = 0x07;
	public static final SbtTpPmsActivationMode AUTO                = new SbtTpPmsActivationMode(VALUE_AUTO);
	public static final SbtTpPmsActivationMode FIRST_PERSON_IN     = new SbtTpPmsActivationMode(VALUE_FIRST_PERSON_IN);
	public static final SbtTpPmsActivationMode MANUAL              = new SbtTpPmsActivationMode(VALUE_MANUAL);
	private final int value;

	/**
	 * Any value from 0 to 7 is accepted, not just the three named constants, so new
	 * SbtTpPmsActivationMode(5) succeeds. Values outside that range are rejected by
	 * ArgUtils.assertInRange with IllegalArgumentException.
	 */
	public SbtTpPmsActivationMode(final int pValue) throws IllegalArgumentException {
		ArgUtils.assertInRange(pValue, VALUE_MANUAL, VALUE_MAX);
		value = pValue;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Renders the code through HexStringUtils.uint8ToHexString rather than as a decimal
		// number.
		return HexStringUtils.uint8ToHexString(value);
	}
}
