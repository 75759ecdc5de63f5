package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoderFactory;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoderFactory;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import lombok.SneakyThrows;

/**
 * Abstract type that supports the encoding by providing encoders.
 * <p>
 * This type provides the creation of {@link IByteArrEncoder} by {@link #createEncoder()}.
 */
public abstract class AbstractSimpleDataEncoderSupport {

	/**
	 * This field is public, so direct assignment skips the null check that
	 * setByteArrEncoderFactory applies.
	 */
	public IByteArrEncoderFactory byteArrEncoderFactory = new DefaultByteArrEncoderFactory();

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

		// The no-arg factory method passes no initial capacity, unlike
		// AbstractSimpleDataCodecSupport. Factory RuntimeExceptions are not caught here and reach
		// the caller's try block.
		final IByteArrEncoder result = byteArrEncoderFactory.create();

		// A null encoder becomes a checked CodecException, thrown undeclared via @SneakyThrows.
		if (result == null /* guard clause */) {
			throw new CodecException( "internal error: got NULL encoder instance" );
		}

		return result;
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
