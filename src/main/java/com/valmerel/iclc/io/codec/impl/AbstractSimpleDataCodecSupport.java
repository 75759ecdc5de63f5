package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoderFactory;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoderFactory;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import lombok.SneakyThrows;

/**
 * Abstract type that supports the de-/encoding by providing encoders and decoders.
 * <p>
 * This type provides the creation of {@link IByteArrEncoder} by {@link #createEncoder()}.
 */
public abstract class AbstractSimpleDataCodecSupport extends AbstractSimpleDataDecoderSupport {

	/**
	 * This field is private, unlike the decoder factory field in the superclass. Changes have to
	 * go through the setter, which rejects null.
	 */
	private IByteArrEncoderFactory byteArrEncoderFactory = new DefaultByteArrEncoderFactory();

	/**
	 * The simple initial capacity.
	 */
	private int initialEncoderCapacity = 16;

	/**
	 * Default-implementation to create a {@link IByteArrEncoder}.
	 * <p>
	 * This method should be used by any concrete implementation to create a encoder-instance.<br />
	 * See {@link #setByteArrEncoderFactory(IByteArrEncoderFactory)} for more information.
	 * 
	 * @return the new {@link IByteArrEncoder}
	 * @see #getByteArrEncoderFactory()
	 * @see #setByteArrEncoderFactory(IByteArrEncoderFactory)
	 */
	@SneakyThrows
	public final IByteArrEncoder createEncoder() {

		IByteArrEncoder result;
		// Factory RuntimeExceptions become CodecException and are thrown undeclared via
		// @SneakyThrows. A catch for RuntimeException in a caller will not see them.
		try {

			// The capacity is 16 unless setInitialEncoderCapacity has been called.
			// AbstractFixedSizeDataCodec sets it to encodedSize.
			result = byteArrEncoderFactory.create( this.initialEncoderCapacity );

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error: failed to create encoder instance", e );
		}

		// A null from a custom factory is reported here instead of failing later, on the first
		// write.
		if (result == null /* guard clause */) {
			throw new CodecException( "internal error: got NULL encoder instance" );
		}

		return result;
	}

	/**
	 * Sets the initial capacity of the {@link IByteArrEncoder} to used when encoding.<br />
	 * See {@link #setByteArrEncoderFactory(IByteArrEncoderFactory)} for more information.
	 * 
	 * @param arg the initial capacity
	 * @throws IllegalArgumentException if the arg is invalid
	 */
	public final void setInitialEncoderCapacity( final int arg ) {
		// The new value applies only to encoders created afterwards; encoders that already exist
		// keep their capacity.
		ArgUtils.assertUInt( arg );
		this.initialEncoderCapacity = arg;
	}

	/**
	 * Getter for the current {@link IByteArrEncoderFactory}.
	 * 
	 * @return the current factory
	 */
	public IByteArrEncoderFactory getByteArrEncoderFactory() {
		return this.byteArrEncoderFactory;
	}

	/**
	 * Modifies the current {@link IByteArrEncoderFactory}.
	 * 
	 * @param newValue the new factory
	 * @throws IllegalArgumentException if the arg is {@code null}
	 */
	public void setByteArrEncoderFactory( final IByteArrEncoderFactory newValue ) throws IllegalArgumentException {
		ArgUtils.assertNotNull( newValue );
		this.byteArrEncoderFactory = newValue;
	}

}
