/*
 * Tag numbers of the server info elements. The server codec matches them in its decode switch and
 * writes them in its encoder; the private constructor blocks instances.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

public final class SbtInfoServerTlvCodecConstants
{	
	/**
	 * Values must stay distinct, because the decoder uses them as case labels and a duplicate
	 * would not compile.
	 */
	public static final int TAG_ID_SERVER_MAX_PAYLOAD_SIZE          = 0x0001;
	public static final int TAG_ID_SERVER_FW_INFO                   = 0x0002;
	public static final int TAG_ID_SERVER_NEW_USER_DEFAULT_OPTIONS  = 0x0003;
	public static final int TAG_ID_SERVER_DEVICE_CAPABILITIES       = 0x0004;
	public static final int TAG_ID_SERVER_SYSTEM_STATE              = 0x0005;
	public static final int TAG_ID_SERVER_FEATURE_LEVEL             = 0x0006;
	public static final int TAG_ID_SERVER_DEVICE_TYPE               = 0x0007;
	public static final int TAG_ID_SERVER_PROTOCOL_INFO             = 0x0008;
	public static final int TAG_ID_SERVER_SYSTEM_STATE_EXT          = 0x0009;
	/**
	 * From here on the declarations are not in numeric order; timestamp is 0x0012 and timezone
	 * config info is 0x0011.
	 */
	public static final int TAG_ID_SERVER_NEW_USER_DEFAULT_TIMEPROFILE = 0x0010;
	public static final int TAG_ID_SERVER_NEW_USER_DEFAULT_VFUPROFILE = 0x0013;
	public static final int TAG_ID_SERVER_MAC_ADDRESS               = 0x0014;
	public static final int TAG_ID_SERVER_TIMESTAMP                 = 0x0012;
	public static final int TAG_ID_SERVER_TZ_CONFIG_INFO            = 0x0011;

	private SbtInfoServerTlvCodecConstants()
	{
		// no op
	}
}
