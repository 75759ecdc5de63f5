package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.IStrictDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Abstract base class for concrete {@link IStrictDataCodec}-implementation.
 * <p>
 * This implementation will perform tasks that are to start of de-/encoding:
 * <ul>
 * <li>check of unconsumed input-data after decoding
 * <li>provide of de-/encoder
 * </ul>
 *
 * @param <T> the type of the value to de-/encode
 */
public abstract class AbstractStrictDataCodec<T>
	extends AbstractStrictDataCodecSupport implements IStrictDataCodec<T> {

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, encoder-creation and general input-arg-checks.
	 *
	 * @see IStrictDataCodec#encode(Object)
	 */
	@Override
	public final byte[] encode( final T value ) throws IllegalArgumentException, CodecException {

		// This runs outside the try block, so a null value reaches the caller as
		// IllegalArgumentException and is not wrapped.
		ArgUtils.assertNotNull( value );

		try {

			/* start codec */
			final IByteArrEncoder encoder = createEncoder();

			/* call concret encode-implementation */
			doEncode( value, encoder );

			/* done */
			return encoder.getBytes();

		} catch ( final RuntimeException e ) {
			// Encoding has no strictness check; only decoding checks for leftover input.
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation, general input-data-arg-checks and a
	 * check of the input-data left after decoding.
	 *
	 * @see IStrictDataCodec#decode(IBytes)
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final IBytes bytes ) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull( bytes );
		// Only RuntimeExceptions are wrapped. Checked exceptions from createDecoder or
		// checkNoOverfull pass through unchanged.
		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( bytes );

			/* call concret decode-implementation */
		final T result = doDecode( decoder );

			/* check complete consumed */
			checkNoOverfull( decoder );

			// With no fixed size to compare against beforehand, leftover input is judged only
			// after doDecode. If checkNoOverfull throws, the decoded result is discarded.
			return result;

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation, general input-data-arg-checks and a
	 * check of the input-data left after decoding.
	 *
	 * @see IStrictDataCodec#decode(byte[])
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final byte[] array ) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull( array );
		// Same rules as the IBytes overload: the null check is not wrapped, and the leftover check
		// runs only after decoding.
		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( array );

			/* call concret decode-implementation */
		final T result = doDecode( decoder );

			/* check complete consumed */
			checkNoOverfull( decoder );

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
