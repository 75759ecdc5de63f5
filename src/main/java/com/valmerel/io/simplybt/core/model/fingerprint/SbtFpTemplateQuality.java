package com.valmerel.io.simplybt.core.model.fingerprint;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * Quality byte (0..255) of a fingerprint template, as the lock reports it. Instances are equal by value.
 */
public class SbtFpTemplateQuality extends AbstractSimplePojo {

	private final int value;

	public SbtFpTemplateQuality(final int value) {
		super();
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
