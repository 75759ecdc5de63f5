package com.valmerel.io.simplybt.core.model.tz.codec;

/**
 * Tag ids used by the time zone related TLV codecs.
 */
public final class SbtTzTlvCodecConstants {

	/**
	 * These ids are the wire tags shared by both config codecs. Changing one makes previously
	 * encoded data decode wrongly.
	 */
	public static final int TAG_ID_NAME = 1;
	public static final int TAG_ID_UTC_OFFSET = 2;
	public static final int TAG_ID_DST_RULE = 3;
	public static final int TAG_ID_SYNC_MODE = 4;

	// -------------------------------------------------------------------------

	private SbtTzTlvCodecConstants() {
		// EMPTY
	}

	// -------------------------------------------------------------------------
}
