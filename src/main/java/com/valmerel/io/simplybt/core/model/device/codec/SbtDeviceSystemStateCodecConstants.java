/*
 * Bit layout of the 16-bit system-state word. The top nibble is fixed at 0xE, and the twelve
 * remaining bits are split among single flags, a three-bit battery level at bits 5 to 7 and a
 * two-bit operational mode at bits 0 to 1.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

public final class SbtDeviceSystemStateCodecConstants {

	public static final int PREFIX_MASK = 0xf000;
	public static final int PREFIX_VALUE = 0xe000;
	
	public static final int FLAG_INDEX_DOOR_STATUS_CLOSED = 11;
	public static final int FLAG_INDEX_AUX_BATTERY_LOW = 10;
	public static final int FLAG_INDEX_INVITATION_PENDING = 9;
	
	/**
	 * The open-mode flags are interleaved around the battery field, which occupies bits 5 to 7
	 * between privacy at 4 and passage light at 8.
	 */
	public static final int FLAG_INDEX_PRIVACY_MODE = 4;
	public static final int FLAG_INDEX_PASSAGE_MODE_LIGHT = 8;
	public static final int FLAG_INDEX_PASSAGE_MODE_NORMAL = 3;
	public static final int FLAG_INDEX_VIP_MODE = 2;

	public static final int BIT_OFFSET_BATTERY_LEVEL = 5;
	public static final int VALUE_MASK_BATTERY_LEVEL = 7;
	public static final int VALUE_MASK_OPERATIONAL_MODE = 3;
	
	private SbtDeviceSystemStateCodecConstants() {
		
	}
	
}
