package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * Opcode byte of an SBT request or response frame (0..255). Instances are equal by value.
 */
public class SbtOpcode extends AbstractSimplePojo {

	private final int value;

	public SbtOpcode(final int value) {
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
