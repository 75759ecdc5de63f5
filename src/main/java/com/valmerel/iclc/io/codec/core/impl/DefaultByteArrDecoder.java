/*
 * Forward decoder that reads from the buffer field of its base class. A byte[] input is wrapped
 * with UBytes.createUnsafe, and an IBytes input is stored as given. Each reset overload replaces
 * the buffer and then calls the inherited no-arg reset().
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class DefaultByteArrDecoder extends AbstractForwardByteArrDecoder {

	public DefaultByteArrDecoder(byte[] bytesArr) throws IllegalArgumentException {
		this(UBytes.createUnsafe(ArgUtils.checkNotNull(bytesArr)));
	}

	@Override
	public void reset(byte[] bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
 
		this.buffer = UBytes.createUnsafe(bytesArr);
		// The constructors set the buffer without calling reset(); only the reset overloads call
		// it after the swap.
		reset();
	}

	public DefaultByteArrDecoder(IBytes bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
 
		this.buffer = bytesArr;
	}

	@Override
	public void reset(IBytes bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);

		this.buffer = bytesArr;
		reset();
	}

}
