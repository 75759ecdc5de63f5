package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * The class holds user sub-type value according to {@code tlv_access_subtype_t}. <br>
 * <p>
 * See {@link #VALUE_RFID_GENERIC} {@link #VALUE_RFID_ISEO} {@link #VALUE_RFID_ISEO_DESFIRE}
 * {@link #VALUE_BT_SMARTPHONE} {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
 * <br>
 * <br>
 */
public class SbtUserSubType extends AbstractSimplePojo {

	/**
	 * @see #VALUE_RFID_GENERIC {@link #VALUE_RFID_ISEO} {@link #VALUE_RFID_ISEO_DESFIRE}
	 */
	public static final SbtUserSubType RFID_ISEO = new SbtUserSubType(SbtUserSubType.VALUE_RFID_ISEO);

	/**
	 * @see #VALUE_RFID_GENERIC {@link #VALUE_RFID_ISEO} {@link #VALUE_RFID_ISEO_DESFIRE}
	 */
	public static final SbtUserSubType RFID_GENERIC = new SbtUserSubType(SbtUserSubType.VALUE_RFID_GENERIC);

	/**
	 * @see #VALUE_RFID_GENERIC {@link #VALUE_RFID_ISEO} {@link #VALUE_RFID_ISEO_DESFIRE}
	 */
	public static final SbtUserSubType RFID_ISEO_DESFIRE = new SbtUserSubType(SbtUserSubType.VALUE_RFID_ISEO_DESFIRE);
	
	/**
	 * @see #VALUE_BT_SMARTPHONE {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	public static final SbtUserSubType BT_SMARTPHONE = new SbtUserSubType(SbtUserSubType.VALUE_BT_SMARTPHONE);
	
	/**
	 * @see #VALUE_BT_SMARTPHONE {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	public static final SbtUserSubType BT_GATEWAY = new SbtUserSubType(SbtUserSubType.VALUE_BT_GATEWAY);
	
	/**
	 * @see #VALUE_BT_SMARTPHONE {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	public static final SbtUserSubType BT_RC = new SbtUserSubType(SbtUserSubType.VALUE_BT_RC);
	
	/**
	 * @see #VALUE_BT_SMARTPHONE {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	public static final SbtUserSubType BT_READER = new SbtUserSubType(SbtUserSubType.VALUE_BT_READER);

	/**
	 * These are compile-time constants, so the static instances declared above them already see
	 * their values. A non-constant initializer here would build those instances from 0. RFID
	 * sub-types use 0x03..0x05 and Bluetooth sub-types use 0x10..0x13.
	 */
	public static final int VALUE_RFID_GENERIC = 0x04;
	public static final int VALUE_RFID_ISEO = 0x03;
	public static final int VALUE_RFID_ISEO_DESFIRE = 0x05;

	public static final int VALUE_BT_SMARTPHONE = 0x10;
	public static final int VALUE_BT_GATEWAY = 0x11;
	public static final int VALUE_BT_RC = 0x12;
	public static final int VALUE_BT_READER = 0x13;

	/**
	 * 8-bit sub-type value. See {@link #VALUE_RFID_GENERIC} {@link #VALUE_RFID_ISEO}
	 * {@link #VALUE_RFID_ISEO_DESFIRE} {@link #VALUE_BT_SMARTPHONE} {@link #VALUE_BT_GATEWAY}
	 * {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	private final int value;


	/**
	 * @param value
	 *            8-bit value, see {@link #VALUE_RFID_GENERIC} {@link #VALUE_RFID_ISEO}
	 *            {@link #VALUE_RFID_ISEO_DESFIRE} {@link #VALUE_BT_SMARTPHONE}
	 *            {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 * @throws IllegalArgumentException
	 *             thrown when {@code value} is invalid or is not 8-bit wide
	 */
	public SbtUserSubType(final int value) throws IllegalArgumentException {
		// Only the 0..255 range is checked; a code not listed above is still accepted and stored.
		ArgUtils.assertUInt8(value);
		this.value = value;
	}

	/**
	 * @return 8-bit value, see {@link #VALUE_RFID_GENERIC} {@link #VALUE_RFID_ISEO}
	 *         {@link #VALUE_RFID_ISEO_DESFIRE} {@link #VALUE_BT_SMARTPHONE}
	 *         {@link #VALUE_BT_GATEWAY} {@link #VALUE_BT_RC} {@link #VALUE_BT_READER}
	 */
	public int getValue() {
		return this.value;
	}

	/**
	 * Prints the hex form of the 8-bit code, not a sub-type name.
	 */
	@Override
	public String toString() {
		return HexStringUtils.uint8ToHexString(this.value);
	}
}
