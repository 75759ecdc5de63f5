package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Abstract base class for concrete {@link ISimpleDataEncoder}-implementation.
 *
 * @param <T> the type of the value to encode
 */
public abstract class AbstractSimpleDataEncoder<T> extends AbstractSimpleDataEncoderSupport
	implements ISimpleDataEncoder<T> {

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, encoder-creation and general input-arg-checks.
	 *
	 * @see ISimpleDataEncoder#encode(Object)
	 */
	@Override
	public final byte[] encode( final T value ) throws IllegalArgumentException, CodecException {

		// This runs outside the try block, so a null value reaches the caller as
		// IllegalArgumentException and is not wrapped.
		ArgUtils.assertNotNull( value );

		// Only RuntimeExceptions are wrapped. A CodecException thrown undeclared by createEncoder
		// passes through unchanged. The output length is not checked.
		try {

			/* start codec */
			final IByteArrEncoder encoder = createEncoder();

			/* call concret encode-implementation */
			doEncode( value, encoder );

			/* done */
			return encoder.getBytes();

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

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
