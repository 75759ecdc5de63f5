/*
 * Declares the codec for frame payloads, which are processed in blocks of a set size with a
 * payload cipher and carry a payload hash check value.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.io.csl.core.frame.CslFramePayload;

public interface ICslFramePayloadCodec extends ISimpleDataCodec<CslFramePayload> {
	/**
	 * The payload check value takes two bytes.
	 */
	static final int CRC_SIZE = 2;
	
	static final int BLOCK_0_PREFIX_DATA_SIZE = 4;
	/**
	 * Block size range in bytes, 4 to 64 inclusive.
	 */
	static final int BLOCK_SIZE_MIN = 4;
	static final int BLOCK_SIZE_MAX = 64;
	
	ICipherCodec getPayloadCipher();
	int getBlockSize();
	
	IHashBuilder getPayloadHashBuilder();
	
	int calcMaxRawPayloadDataSize(final int maxFrameDataSize) throws IllegalArgumentException;
}
