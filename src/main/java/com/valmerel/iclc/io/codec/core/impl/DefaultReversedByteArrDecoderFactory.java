/*
 * Factory that builds a DefaultReversedByteArrDecoder from a byte[] or an IBytes. The no-arg
 * create() builds one over UBytes.EMPTY, ready for data through a reset overload.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoderFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class DefaultReversedByteArrDecoderFactory implements IByteArrDecoderFactory {

	@Override
	public IByteArrDecoder create(byte[] bytesArr) throws IllegalArgumentException {
		return new DefaultReversedByteArrDecoder(bytesArr);
	}

	@Override
	public IByteArrDecoder create(IBytes bytesArray) throws IllegalArgumentException {
		// Checks for null here before the decoder constructor runs its own check.
		ArgUtils.assertNotNull(bytesArray);
		return new DefaultReversedByteArrDecoder(bytesArray);
	}

	@Override
	public IByteArrDecoder create() {
		return new DefaultReversedByteArrDecoder(UBytes.EMPTY);
	}

}
