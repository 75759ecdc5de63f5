/*
 * Declares a frame signature scheme. create returns signature bytes for the data, and verify
 * checks a given signature against the data and reports a mismatch with InvalidChecksumException.
 * calcMaxPayloadDataSize subtracts the signature overhead from a frame size.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.utils.lang.array.UBytes;

public interface ICslFrameSignatureHashBuilder {
	int getBlockSize();
	int getHashSize();
	
	UBytes create(final UBytes data) throws IllegalArgumentException, CodecException;
	
	void verify(final UBytes data, final UBytes hash) throws IllegalArgumentException, InvalidChecksumException, CodecException;
	
	int calcMaxPayloadDataSize(final int maxFrameDataSize) throws IllegalArgumentException;
}
