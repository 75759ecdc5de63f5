/*
 * Declares a fixed-size codec for ciphered frame headers and the byte and bit layout constants
 * that implementations share; it exposes the hash builder for the header check value and the
 * supported protocol version.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.io.csl.core.frame.CslCipheredFrameHeader;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;

public interface ICslCipheredFrameHeaderCodec extends IFixedSizeDataCodec<CslCipheredFrameHeader> {
	public static final int CRC_SIZE = 1;
	
	public static final int BASE_ENC_DATA_SIZE = 7;
	public static final int FLAGS_INDEX_RESPONSE = 3;
	public static final int FLAGS_OFFSET_TYPE_VALUE = 5;
	public static final int FLAGS_MASK_RFU = 0b00010000;
	/**
	 * Seven base bytes plus the one-byte CRC, so an encoded header is 8 bytes.
	 */
	public static final int ENC_DATA_SIZE = BASE_ENC_DATA_SIZE + CRC_SIZE;
	/**
	 * Keeps the low three bits of a value, giving a range of 0 to 7.
	 */
	public static final int UINT3_MASK = 0b00000111;
	
	IHashBuilder getHeaderHashBuilder();
	
	CslProtocolVersion getSupportedProtocolVersion();
}
