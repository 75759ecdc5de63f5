/*
 * Shared settings for frame decoding: the CRC-16 start value and the two flags passed to the
 * CRC-16 hash builder, plus the big-endian order used when reading frame length fields.
 */
package com.valmerel.iclc.io.ifb.extra.codec;

import com.valmerel.iclc.utils.lang.EByteOrder;

public final class IfbEncFrameCodecConstants {
	public static final int FRAME_CRC16_INITIAL_VALUE = 0xFFFF;
	
	public static final boolean FRAME_CRC16_LITTLE_ENDIAN = false;
	public static final boolean FRAME_CRC16_REVERSED = true;

	public static final EByteOrder BYTE_ORDER = EByteOrder.BIG_ENDIAN;
	
	
	private IfbEncFrameCodecConstants() {
		/* NOP */
	}
}
