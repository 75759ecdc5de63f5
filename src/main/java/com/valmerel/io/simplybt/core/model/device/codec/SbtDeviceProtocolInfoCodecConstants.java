/*
 * Bit layout of the 16-bit protocol-info word: the high byte is fixed at 0xF1, single flags sit at
 * bits 1 to 4, and a two-bit generation field starts at bit 5.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

public final class SbtDeviceProtocolInfoCodecConstants {

	public static final int PREFIX_MASK = 0xff00;
	public static final int PREFIX_VALUE = 0xf100;
	public static final int FLAG_INDEX_TLV = 1;
	public static final int FLAG_INDEX_TLV_LOGIN = 2;
	public static final int FLAG_INDEX_INVITATION = 3;
	public static final int FLAG_INDEX_DOOR_STATUS = 4;
	public static final int BIT_OFFSET_DEVICE_GENERATION = 5;
	/**
	 * Two-bit mask applied after shifting by the offset above.
	 */
	public static final int VALUE_MASK_DEVICE_GENERATION = 3;

	private SbtDeviceProtocolInfoCodecConstants() {
	}

}
