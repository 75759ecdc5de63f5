/*
 * Wraps a one-byte open validation mode code, with named constants for the codes 0x00 to 0x04 and
 * a shared instance for each. The constructor accepts any unsigned byte, and toString prints the
 * code in hex.
 */
package com.valmerel.io.simplybt.core.model.open;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtOpenValidationMode extends AbstractSimplePojo {
	
	//==========
	
	public static final int VALUE_WHITELIST_CREDENTIAL = 0x00;
	public static final int VALUE_VIRTUAL_CREDENTIAL = 0x01;
	public static final int VALUE_WHITELIST_CARRIED_CREDENTIAL_BT_GW = 0x02;
	public static final int VALUE_CREDENTIAL_LESS = 0x03;
	public static final int VALUE_WHITELIST_CARRIED_CREDENTIAL_BT_READER = 0x04;
	
	//----------
	
	public static final SbtOpenValidationMode WHITELIST_CREDENTIAL = new SbtOpenValidationMode(SbtOpenValidationMode.VALUE_WHITELIST_CREDENTIAL);
	public static final SbtOpenValidationMode VIRTUAL_CREDENTIAL = new SbtOpenValidationMode(SbtOpenValidationMode.VALUE_VIRTUAL_CREDENTIAL);
	public static final SbtOpenValidationMode WHITELIST_CARRIED_CREDENTIAL_BT_GW = new SbtOpenValidationMode(SbtOpenValidationMode.VALUE_WHITELIST_CARRIED_CREDENTIAL_BT_GW);
	
	/**
	 * A deprecated alias that holds the same instance as WHITELIST_CARRIED_CREDENTIAL_BT_GW, so
	 * the two are identical under ==; it adds no value code of its own.
	 */
	@Deprecated
	public static final SbtOpenValidationMode WHITELIST_CARRIED_CREDENTIAL = SbtOpenValidationMode.WHITELIST_CARRIED_CREDENTIAL_BT_GW;
	
	public static final SbtOpenValidationMode CREDENTIAL_LESS = new SbtOpenValidationMode(SbtOpenValidationMode.VALUE_CREDENTIAL_LESS);
	public static final SbtOpenValidationMode WHITELIST_CARRIED_CREDENTIAL_BT_READER = new SbtOpenValidationMode(SbtOpenValidationMode.VALUE_WHITELIST_CARRIED_CREDENTIAL_BT_READER);
	
	//----------
	
	private final int value;
	
	//----------
	
	public SbtOpenValidationMode(int value) throws IllegalArgumentException {
		super();
		
		// Values outside the unsigned byte range of 0 to 255, such as -1 or 256, are rejected.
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
		// Shows the raw code only, so the deprecated alias and WHITELIST_CARRIED_CREDENTIAL_BT_GW
		// print the same.
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
