/*
 * Wraps a one-byte open type code, with named constants for the codes 0x00 to 0x06 and a shared
 * instance for each. The constructor accepts any unsigned byte, so codes without a name can still
 * be represented, and toString prints the value in hex.
 */
package com.valmerel.io.simplybt.core.model.open;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtOpenType extends AbstractSimplePojo {
	
	//==========
	
	public static final int VALUE_NORMAL = 0x00;
	public static final int VALUE_VIP_MODE_TOGGLE = 0x01;
	public static final int VALUE_PASSAGE_MODE_TOGGLE = 0x02;
	public static final int VALUE_VIP_MODE_ON = 0x03;
	public static final int VALUE_VIP_MODE_OFF = 0x04;
	public static final int VALUE_PASSAGE_MODE_ON = 0x05;
	public static final int VALUE_PASSAGE_MODE_OFF = 0x06;
	//----------
	
	public static final SbtOpenType NORMAL = new SbtOpenType(SbtOpenType.VALUE_NORMAL);
	/**
	 * The shared instances are built through the public constructor, so each one passes the same
	 * unsigned-byte check as a value created by a caller.
	 */
	public static final SbtOpenType VIP_MODE_TOGGLE = new SbtOpenType(SbtOpenType.VALUE_VIP_MODE_TOGGLE);
	public static final SbtOpenType PASSAGE_MODE_TOGGLE = new SbtOpenType(SbtOpenType.VALUE_PASSAGE_MODE_TOGGLE);
	public static final SbtOpenType VIP_MODE_ON = new SbtOpenType(SbtOpenType.VALUE_VIP_MODE_ON);
	public static final SbtOpenType VIP_MODE_OFF = new SbtOpenType(SbtOpenType.VALUE_VIP_MODE_OFF);
	public static final SbtOpenType PASSAGE_MODE_ON = new SbtOpenType(SbtOpenType.VALUE_PASSAGE_MODE_ON);
	public static final SbtOpenType PASSAGE_MODE_OFF = new SbtOpenType(SbtOpenType.VALUE_PASSAGE_MODE_OFF);
	
	//----------
	
	private final int value;
	
	//----------
	
	public SbtOpenType(int value) throws IllegalArgumentException {
		super();
		
		//--- consistency
		ArgUtils.assertUInt8(value);
		
		//----------
		this.value = value;
	}

	//====================
	
	public int getValue() {
		return this.value;
	}
	
	//====================
	
	@Override
	public String toString() {
		// Prints only the code in hex form through HexStringUtils, not a constant name, so
		// VIP_MODE_ON and new SbtOpenType(3) print alike.
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
