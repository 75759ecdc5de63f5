package com.valmerel.io.simplybt.core.frame.codec;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;

/**
 * Constants for the codecs.
 */
public final class SbtFrameCodecConstants {

	/**
	 * Magic value representing the frame preamble (0xA66A).
	 */
	public static final int FRAME_PREAMBLE = 42602;
	/**
	 * Byte order of frame fields.
	 */
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	/**
	 * Private and empty: this class only holds shared frame constants and is never instantiated.
	 */
	private SbtFrameCodecConstants() {
		// constants class
	}
}
