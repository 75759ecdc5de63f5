/*
 * Decodes bytes into a value of type T in three steps: it builds a byte-array decoder over the
 * input, lets the subclass's doDecode read the value from it, and then checks for leftover bytes
 * with checkNoOverfull. Any RuntimeException raised during those steps is rethrown as a
 * CodecException.
 */
package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.IStrictDataDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

public abstract class AbstractStrictDataDecoder<T> extends AbstractStrictDataDecoderSupport implements IStrictDataDecoder<T>
{
	/**
	 * Reads from the decoder's current position; any bytes it leaves unread are seen by the
	 * overfull check that follows.
	 */
	public abstract Object doDecode(IByteArrDecoder decoder);


	
	@Override
	public final T decode(IBytes data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		try {
			final IByteArrDecoder decoder = createDecoder(data);

			Object value = doDecode(decoder);
			
			// Must run after doDecode so getRemaining counts only the bytes it did not consume;
			// with rejectOverfullBuffer false, trailing data is ignored.
			checkNoOverfull(decoder);
			
			return (T) value;
		}
		catch (RuntimeException e) {
			// Only runtime exceptions raised inside the try are wrapped; the null check runs
			// before it, so its failure is not.
			throw new CodecException("internal error", e); //$NON-NLS-1$
		}
	}



	@Override
	public final T decode(byte[] data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		try {
			final IByteArrDecoder decoder = createDecoder(data);

			Object value = doDecode(decoder);
			
			checkNoOverfull(decoder);
			
			return (T) value;
		}
		catch (RuntimeException e) {
			throw new CodecException("internal error", e); //$NON-NLS-1$
		}
	}
}
