package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Abstract base class for concrete {@link ISimpleDataDecoder}-implementation.
 *
 * @param <T> the type of the decoded value
 */
public abstract class AbstractSimpleDataDecoder<T>
	extends AbstractSimpleDataDecoderSupport implements ISimpleDataDecoder<T> {

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation and general input-data-arg-checks.
	 *
	 * @see ISimpleDataDecoder#decode(IBytes)
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final IBytes bytes ) throws IllegalArgumentException, CodecException {
		// This runs outside the try block, so a null arg reaches the caller as
		// IllegalArgumentException and is not wrapped.
		ArgUtils.assertNotNull( bytes );
		// Only RuntimeExceptions are wrapped. A CodecException thrown undeclared by createDecoder
		// is checked and passes through unchanged.
		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( bytes );

			/* call concret decode-implementation */
		final T result = doDecode( decoder );

			// Nothing checks for unread bytes here, so trailing input after the decoded value is
			// accepted.
			return result;

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation and general input-data-arg-checks.
	 *
	 * @see ISimpleDataDecoder#decode(byte[])
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final byte[] array ) throws IllegalArgumentException, CodecException {
		// Same rules as the IBytes overload: the null check is not wrapped and leftover bytes are
		// not checked.
		ArgUtils.assertNotNull( array );
		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( array );

			/* call concret decode-implementation */
		final T result = doDecode( decoder );

			return result;

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * The specific implementation for decoding.
	 * <p>
	 * The given decoder-arg is a pre-allocated decoder.
	 * <p>
	 * A {@link RuntimeException} thrown by the implementation will be wrapped in a {@link CodecException}.
	 * 
	 * @param decoder the {@link IByteArrDecoder} to use
	 * @return the decoded value
	 */
	public abstract T doDecode( final IByteArrDecoder decoder ) throws CodecException;

}
