/*
 * Incremental-decoder base that differs from its parent only by appending input into a
 * DefaultReversedByteArrDecoder and by reporting isReversed() as true.
 */
package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultReversedByteArrDecoder;

public abstract class AbstractReversedIncDataDecoder<T> extends AbstractIncDataDecoder<T> {

	public AbstractReversedIncDataDecoder() {
	}

	public AbstractReversedIncDataDecoder( final int size ) throws IllegalArgumentException {
		super( size );
	}

	/**
	 * This is final because the parent constructor calls it, so subclasses always get the reversed
	 * decoder.
	 */
	@Override
	public final IByteArrDecoder createDecoder() {
		return new DefaultReversedByteArrDecoder( new byte[0] );
	}

	@Override
	public boolean isReversed() {
		return true;
	}
}
