/*
 * Holds the shared codec defaults, big-endian byte order and UTF-8 text, in a class that cannot be
 * instantiated.
 */
package com.valmerel.io.csr.core.common;

import com.valmerel.iclc.utils.lang.EByteOrder;

import java.nio.charset.Charset;

public final class CsrCommonCodecConstants {
	
	// --
	// -- Constants
	public static final EByteOrder DEFAULT_BYTE_ORDER = EByteOrder.BIG_ENDIAN;
	/**
	 * UTF-8 is a charset every Java platform must support, so this lookup does not fail at class
	 * load.
	 */
	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
	
	
	// --
	// -- Construction
	/**
	 * Constructor (not available)
	 */
	private CsrCommonCodecConstants() {
		// not available
	}
	
}
