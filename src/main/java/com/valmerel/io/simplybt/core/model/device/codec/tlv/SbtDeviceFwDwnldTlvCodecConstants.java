package com.valmerel.io.simplybt.core.model.device.codec.tlv;

/**
 * SbtDeviceFwDwnld extension codec constants.
 * @see SbtDeviceFwDwnldInfoTlvCodec
 */
public final class SbtDeviceFwDwnldTlvCodecConstants {

	/* hidden ctor, not instantiable */
	private SbtDeviceFwDwnldTlvCodecConstants() {}
	
	/** id (tag) of FW Download Info TLV extension type */
	public static final int TAG_ID_FW_DOWNLOAD_INFO = 0x90; // (90h, 144)
	
	// sub_TLVs
	
	/** id of firmware name sub-TLV */
	public static final int SUB_TAG_ID_NAME = 1;
	/** id of download type sub-TLV */
	public static final int SUB_TAG_ID_DOWNLOAD_TYPE = 2;
}
