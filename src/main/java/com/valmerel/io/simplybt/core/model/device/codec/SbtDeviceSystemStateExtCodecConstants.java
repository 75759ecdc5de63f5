package com.valmerel.io.simplybt.core.model.device.codec;

/**
 * SbtDeviceSystemStateExt model codec constants.
 * @see SbtDeviceSystemStateExt
 */
public final class SbtDeviceSystemStateExtCodecConstants {

	/**
	 * The top four bits of the 16-bit value are the prefix. Flag indexes must stay below 12, or
	 * setting a flag would alter the prefix and decode would reject the value.
	 */
	public static final int PREFIX_MASK = 0xF000;
	public static final int PREFIX_VALUE = 0xC000;
	
	/** log - unread event pending (slot 0). BIT0. */
	public static final int FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_0 = 0; // do not change index!
	/** log - unread event pending (slot 1). BIT1. */
	public static final int FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_1 = 1; // do not change index!
	/** log - unread event pending (slot 2). BIT2. */
	public static final int FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_2 = 2; // do not change index!
	/** log - unread event pending (slot 3). BIT3. */
	public static final int FLAG_INDEX_LOG_UNREAD_EVENT_PENDING_SLOT_3 = 3; // do not change index!
	
	/* hidden ctor, not instantiable */
	private SbtDeviceSystemStateExtCodecConstants() {}
}
