/*
 * Reversed decoder that reads from the buffer field of its base class. A byte[] input is wrapped
 * with UBytes.createUnsafe, and an IBytes input is stored as given. The reset overloads replace
 * the buffer and then call the inherited no-arg reset().
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class DefaultReversedByteArrDecoder extends AbstractReversedByteArrDecoder {

	public DefaultReversedByteArrDecoder(byte[] bytesArr) throws IllegalArgumentException {
		// The null check runs inside the call, before the byte[] is wrapped and passed on to the
		// IBytes constructor.
		this(UBytes.createUnsafe(ArgUtils.checkNotNull(bytesArr)));
	}

	@Override
	public void reset(byte[] bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
		this.buffer = UBytes.createUnsafe(bytesArr);
		reset();
	}

	public DefaultReversedByteArrDecoder(IBytes bytesArray) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArray);
		// The constructor only sets the buffer; it does not call reset().
		this.buffer = bytesArray;
	}
	
	@Override
	public void reset(IBytes bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
		this.buffer = bytesArr;
		reset();
	}
}
