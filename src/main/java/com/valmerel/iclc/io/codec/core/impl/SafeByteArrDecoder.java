/*
 * Forward decoder whose constructors and reset methods put a UBytes built from the given source
 * into the inherited buffer. A byte[] goes through UBytes.create, while an IBytes is first turned
 * into an array with toArray and then wrapped with createUnsafe.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SafeByteArrDecoder extends AbstractForwardByteArrDecoder {

	public SafeByteArrDecoder( final byte[] source )
			throws IllegalArgumentException {
		ArgUtils.assertNotNull( source );
		super.buffer = UBytes.create( source );
	}

	@Override
	public void reset( final byte[] source ) throws IllegalArgumentException {
		// Null is rejected before the buffer is assigned, so a failing reset leaves the current
		// buffer in place.
		ArgUtils.assertNotNull( source );
		super.buffer = UBytes.create( source );
		// The inherited reset() runs only after the new buffer is set, so it acts on the new
		// source.
		reset();
	}

	public SafeByteArrDecoder( final IBytes source )
			throws IllegalArgumentException {
		ArgUtils.assertNotNull( source );
		super.buffer = UBytes.createUnsafe( source.toArray() );
	}

	@Override
	public void reset( final IBytes source ) throws IllegalArgumentException {
		ArgUtils.assertNotNull( source );
		super.buffer = UBytes.createUnsafe( source.toArray() );
		reset();
	}

}
