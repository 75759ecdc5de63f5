package com.valmerel.io.simplybt.core.model.log;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * List code byte (0..255) of an SBT log entry: the list the logged user belongs to. Instances are equal by value.
 */
public class SbtLogListCode extends AbstractSimplePojo {

	private final int value;

	public SbtLogListCode(final int value) {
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
