/*
 * Declares a fixed-size codec for frame error codes, each encoded in exactly two bytes.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.io.csl.core.frame.CslErrorCode;

public interface ICslErrorCodeCodec extends IFixedSizeDataCodec<CslErrorCode> {
	static final int ENC_DATA_SIZE = 2;
}
