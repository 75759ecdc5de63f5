/*
 * Factory that builds a DefaultByteArrDecoder from a byte[] or an IBytes. The no-arg create()
 * builds one over UBytes.EMPTY, so it can be filled later through a reset overload.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoderFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class DefaultByteArrDecoderFactory implements IByteArrDecoderFactory {

	@Override
	public IByteArrDecoder create(byte[] bytesArr) throws IllegalArgumentException {
		return new DefaultByteArrDecoder(bytesArr);
	}

	@Override
	public IByteArrDecoder create(IBytes bytesArray) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArray);
		return new DefaultByteArrDecoder(bytesArray);
	}

	@Override
	public IByteArrDecoder create() {
		// With zero-length data, any read needs new data supplied through reset(...) first.
		return new DefaultByteArrDecoder(UBytes.EMPTY);
	}

}
