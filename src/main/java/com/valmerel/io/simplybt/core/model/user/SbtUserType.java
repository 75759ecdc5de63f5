package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * The class holds user type value according to {@code tlv_access_type_t}.<br>
 * <p>
 * See {@link #VALUE_RFID} {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
 * {@link #VALUE_FINGERPRINT} {@link #VALUE_ACCOUNT}<br>
 * <br>
 */
public class SbtUserType extends AbstractSimplePojo {

	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType RFID = new SbtUserType(SbtUserType.VALUE_RFID);

	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType BLUETOOTH = new SbtUserType(SbtUserType.VALUE_BLUETOOTH);

	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType PIN = new SbtUserType(SbtUserType.VALUE_PIN);

	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType INVITATION = new SbtUserType(SbtUserType.VALUE_INVITATION);

	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType FINGERPRINT = new SbtUserType(SbtUserType.VALUE_FINGERPRINT);
	
	/**
	 * @see #VALUE_RFID {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	public static final SbtUserType ACCOUNT = new SbtUserType(SbtUserType.VALUE_ACCOUNT);
	
	/**
	 * protocol value to identify user of RFID type.
	 */
	public static final int VALUE_RFID = 0x00;

	/**
	 * protocol value to identify user of Bluetooth type.
	 */
	public static final int VALUE_BLUETOOTH = 0x01;

	/**
	 * protocol value to identify user of PIN type.
	 */
	public static final int VALUE_PIN = 0x02;

	/**
	 * protocol value to identify user of short-code type.
	 */
	public static final int VALUE_INVITATION = 0x03;
	
	/**
	 * protocol value to identify user of fingerprint type.
	 */
	public static final int VALUE_FINGERPRINT = 0x04;
	
	/**
	 * protocol value to identify user of account type.
	 */
	public static final int VALUE_ACCOUNT = 0x05;

	/**
	 * 8-bit value identifying user type. See {@link #VALUE_RFID} {@link #VALUE_BLUETOOTH}
	 * {@link #VALUE_PIN} {@link #VALUE_INVITATION}
	 */
	private final int value;


	/**
	 * @param value
	 *            8-bit value, see {@link #VALUE_RFID} {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN}
	 *            {@link #VALUE_INVITATION}
	 * @throws IllegalArgumentException
	 *             thrown when {@code value} is invalid or is not 8-bit wide
	 */
	public SbtUserType(final int value) {
		// Runs for each static instance during class initialization. The VALUE_ constants are
		// compile-time constants, so they already hold their values even though they are declared
		// after the instances. Only the 0..255 range is checked, so unlisted codes are accepted.
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	/**
	 * @return 8-bit value, see {@link #VALUE_RFID} {@link #VALUE_BLUETOOTH} {@link #VALUE_PIN}
	 *         {@link #VALUE_INVITATION}
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Prints the hex form of the 8-bit code, not a type name.
	 */
	@Override
	public String toString() {
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
