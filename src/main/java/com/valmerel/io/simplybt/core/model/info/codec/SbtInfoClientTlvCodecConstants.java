/*
 * Tag numbers of the client info elements; the private constructor blocks instances.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

public final class SbtInfoClientTlvCodecConstants
{
	
	public static final int TAG_ID_CLIENT_FEATURE_LEVEL = 0x0001;
	public static final int TAG_ID_CLIENT_TZ_CONFIG = 0x0010;
	
	
	private SbtInfoClientTlvCodecConstants()
	{
		// no op
	}
}
