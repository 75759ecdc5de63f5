/*
 * Factory that builds DefaultByteArrEncoder instances, either with the default starting capacity
 * or with a given one.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoderFactory;

public class DefaultByteArrEncoderFactory implements IByteArrEncoderFactory {

	@Override
	public IByteArrEncoder create()  {
		return new DefaultByteArrEncoder();
	}

	@Override
	public IByteArrEncoder create(int size) throws IllegalArgumentException {
		// A negative size is rejected by the encoder constructor.
		return new DefaultByteArrEncoder(size);
	}

}
