/*
 * Holds codec defaults that the codecs share: big-endian byte order and the UTF-8 charset. The
 * unsigned integer codecs take their byte order from here.
 */
package com.valmerel.io.simplybt.core.common;

import com.valmerel.iclc.utils.lang.EByteOrder;

import java.nio.charset.Charset;

public final class SbtCommonCodecConstants {
	
	public static final EByteOrder DEFAULT_BYTE_ORDER = EByteOrder.BIG_ENDIAN;
	
	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
	
	// ===================
	
	private SbtCommonCodecConstants() {
		// no-op
	}

}
