/*
 * Holds the TLV tag number for login options; the private constructor prevents instances.
 */
package com.valmerel.io.simplybt.core.model.login.codec;

public final class SbtLoginTlvCodecConstants {

	public static final int TAG_ID_LOGIN_OPTIONS = 0x40;

	private SbtLoginTlvCodecConstants() {}

}
