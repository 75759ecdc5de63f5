/*
 * Reversed decoder that builds its buffer from the input instead of storing it. A byte[] is
 * wrapped with UBytes.create. An IBytes is first turned into an array with toArray() and then
 * wrapped with UBytes.createUnsafe. Each reset overload rebuilds the buffer the same way and then
 * calls the inherited no-arg reset().
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class ReversedSafeByteArrDecoder extends AbstractReversedByteArrDecoder {

	public ReversedSafeByteArrDecoder(byte[] bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
 
		this.buffer = UBytes.create(bytesArr);
	}

	@Override
	public void reset(byte[] bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
 
		this.buffer = UBytes.create(bytesArr);
		// The buffer is replaced before reset() runs, so the inherited reset acts on the new data.
		reset();
	}

	public ReversedSafeByteArrDecoder(IBytes bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);
 
		// Unlike DefaultReversedByteArrDecoder, the given IBytes object is not kept; only the
		// array from toArray() is wrapped.
		this.buffer = UBytes.createUnsafe(bytesArr.toArray());
	}

	@Override
	public void reset(IBytes bytesArr) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytesArr);

		this.buffer = UBytes.createUnsafe(bytesArr.toArray());
		reset();
	}

}
