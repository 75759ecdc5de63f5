package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Abstract base class for concrete {@link ISimpleDataCodec}-implementation.
 *
 * @param <T> the type of the value to de-/encode
 */
public abstract class AbstractSimpleDataCodec<T>
	extends AbstractSimpleDataCodecSupport implements ISimpleDataCodec<T> {

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, encoder-creation and general input-arg-checks.
	 *
	 * @see ISimpleDataCodec#encode(Object)
	 */
	@Override
	public final byte[] encode( final T value ) throws IllegalArgumentException, CodecException {

		// This runs outside the try block, so a null value reaches the caller as
		// IllegalArgumentException and is not wrapped.
		ArgUtils.assertNotNull( value );

		// Unlike the fixed-size and strict codecs, no length or leftover check is made here;
		// whatever doEncode writes is returned.
		try {

			/* start codec */
			final IByteArrEncoder encoder = createEncoder();

			/* call concret encode-implementation */
			doEncode( value, encoder );

			/* done */
			return encoder.getBytes();

		} catch ( final RuntimeException e ) {
			// Only RuntimeExceptions are wrapped. A CodecException thrown undeclared by
			// createEncoder is checked and passes through unchanged.
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation and general input-data-arg-checks.
	 *
	 * @see ISimpleDataCodec#decode(IBytes)
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final IBytes data ) throws IllegalArgumentException, CodecException {
		// No length check is made before decoding and no leftover check after it, so unread
		// trailing bytes are accepted silently.
		ArgUtils.assertNotNull( data );
		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( data );

			/* call concret decode-implementation */
			final T value = doDecode( decoder );

			return value;

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation and general input-data-arg-checks.
	 *
	 * @see ISimpleDataCodec#decode(byte[])
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final byte[] array ) throws IllegalArgumentException, CodecException {
		// The null check sits outside the try block, as in the IBytes overload, so it is not
		// wrapped into CodecException.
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

	/**
	 * The specific implementation for encoding.
	 * <p>
	 * A {@link RuntimeException} thrown by the implementation will be wrapped in a {@link CodecException}.
	 * 
	 * @param value the value to encode
	 * @param encoder the {@link IByteArrEncoder} to use
	 */
	public abstract void doEncode( final T value, final IByteArrEncoder encoder ) throws CodecException;

}
