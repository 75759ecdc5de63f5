/*
 * Wraps a 16-bit notification code, with named constants for codes 3 to 13. These cover whitelist
 * additions and duplicates for RFID, PIN and fingerprint, configuration and whitelist changes, and
 * the start, step and end of fingerprint enrollment. Any value in 0..65535 is accepted, not only
 * the listed codes, so an unrecognised code from a device still yields an instance. toString
 * renders the code in hex rather than the base pojo's form.
 */
package com.valmerel.io.simplybt.core.model.notification;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtNotificationId extends AbstractSimplePojo {

	public static final int VALUE_WL_ADD_RFID = 3;
	public static final int VALUE_WL_ADD_PIN = 4;
	public static final int VALUE_CFG_CHANGED = 5;
	public static final int VALUE_WL_CHANGED = 6;
	public static final int VALUE_WL_DUP_RFID = 7;
	public static final int VALUE_WL_DUP_PIN = 8;
	public static final int VALUE_WL_ADD_FINGERPRINT = 9;
	public static final int VALUE_WL_DUP_FINGERPRINT = 10;
	public static final int VALUE_FINGERPRINT_ENROLL_START = 11;
	public static final int VALUE_FINGERPRINT_ENROLL_STEP = 12;
	public static final int VALUE_FINGERPRINT_ENROLL_END = 13;

	/**
	 * Shared instances for the known codes. The constructor is public and can create other
	 * instances with the same value, so compare codes with getValue rather than by reference.
	 */
	public static final SbtNotificationId WL_ADD_RFID = new SbtNotificationId(VALUE_WL_ADD_RFID);
	public static final SbtNotificationId WL_ADD_PIN = new SbtNotificationId(VALUE_WL_ADD_PIN);
	public static final SbtNotificationId CFG_CHANGED = new SbtNotificationId(VALUE_CFG_CHANGED);
	public static final SbtNotificationId WL_CHANGED = new SbtNotificationId(VALUE_WL_CHANGED);
	public static final SbtNotificationId WL_DUP_RFID = new SbtNotificationId(VALUE_WL_DUP_RFID);
	public static final SbtNotificationId WL_DUP_PIN = new SbtNotificationId(VALUE_WL_DUP_PIN);
	public static final SbtNotificationId WL_ADD_FINGERPRINT = new SbtNotificationId(VALUE_WL_ADD_FINGERPRINT);
	public static final SbtNotificationId WL_DUP_FINGERPRINT = new SbtNotificationId(VALUE_WL_DUP_FINGERPRINT);
	
	public static final SbtNotificationId FINGERPRINT_ENROLL_START = new SbtNotificationId(VALUE_FINGERPRINT_ENROLL_START);
	public static final SbtNotificationId FINGERPRINT_ENROLL_STEP = new SbtNotificationId(VALUE_FINGERPRINT_ENROLL_STEP);
	public static final SbtNotificationId FINGERPRINT_ENROLL_END = new SbtNotificationId(VALUE_FINGERPRINT_ENROLL_END);
	
	private final int value;

	/**
	 * Values outside 0..65535 are rejected; for example 9 gives the same code as
	 * WL_ADD_FINGERPRINT.
	 */
	public SbtNotificationId(int value) throws IllegalArgumentException {
		ArgUtils.assertUInt16(value);
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return HexStringUtils.uint16ToHexString(value);
	}

}
