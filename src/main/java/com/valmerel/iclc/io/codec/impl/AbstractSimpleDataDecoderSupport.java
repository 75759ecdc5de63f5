package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoderFactory;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoderFactory;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import lombok.SneakyThrows;

/**
 * Abstract type that supports the decoding by providing decoders.
 * <p>
 * This type provides the creation of {@link IByteArrDecoder} by {@link #createDecoder(IBytes)} and
 * {@link #createDecoder(byte[])}.
 */
public abstract class AbstractSimpleDataDecoderSupport {

	/**
	 * This field is public, so direct assignment skips the null check that
	 * setByteArrDecoderFactory applies.
	 */
	public IByteArrDecoderFactory byteArrDecoderFactory = new DefaultByteArrDecoderFactory();

	/**
	 * Helper-method that checks, that the given decoder contains a given amount of unprocessed input-bytes.
	 * <p>
	 * If the check fails, the method will create and throw a new {@link IncompleteInputDataException}.
	 * 
	 * @param decoder the decoder to check
	 * @param amount the number of bytes that is expected in the decoder.
	 */
	@SneakyThrows
	public static void requireRemaining( final IByteArrDecoder decoder, final int amount ) {
		ArgUtils.assertNotNull( decoder );
		ArgUtils.assertUInt( amount );
		// The expected value is an absolute position, compared against the total. For example,
		// with 6 processed, amount 4 and total 8, only 2 bytes remain, and the message is "exp:
		// 10; got: 8".
		if (decoder.getRemaining() < amount) {
			final int totalBytes = decoder.getTotal();
			final int exp = decoder.getProcessed() + amount;
			throw new IncompleteInputDataException( exp, totalBytes );
		}
	}

	/**
	 * Default-implementation to create a {@link IByteArrDecoder} for the given data as input-source.
	 * <p>
	 * This method should be used by any concrete implementation to create a decoder-instance.<br />
	 * See {@link #setByteArrDecoderFactory(IByteArrDecoderFactory)} for more information.
	 * 
	 * @return the new {@link IByteArrDecoder} by the arg as source of input-date
	 * @see #getByteArrDecoderFactory()
	 * @see #setByteArrDecoderFactory(IByteArrDecoderFactory)
	 */
	@SneakyThrows
	public final IByteArrDecoder createDecoder( final IBytes arg ) {

		// Factory exceptions are not caught here, unlike createEncoder. A RuntimeException
		// propagates and is wrapped by the caller's try block.
		final IByteArrDecoder result = byteArrDecoderFactory.create( arg );

		// A null decoder becomes a checked CodecException, thrown undeclared via @SneakyThrows.
		if (result == null) {
			throw new CodecException( "internal error: got NULL decoder instance" );
		}

		return result;
	}

	/**
	 * Default-implementation to create a {@link IByteArrDecoder} for the given array as input-source.
	 * <p>
	 * This method should be used by any concrete implementation to create a decoder-instance.<br />
	 * See {@link #setByteArrDecoderFactory(IByteArrDecoderFactory)} for more information.
	 * 
	 * @return the new {@link IByteArrDecoder} by the arg as source of input-date
	 * @see #getByteArrDecoderFactory()
	 * @see #setByteArrDecoderFactory(IByteArrDecoderFactory)
	 */
	@SneakyThrows
	public final IByteArrDecoder createDecoder( final byte[] arg ) {

		// Same as the IBytes overload: factory RuntimeExceptions propagate unwrapped from here,
		// and a null result fails below.
		final IByteArrDecoder result = byteArrDecoderFactory.create( arg );

		if (result == null) {
			throw new CodecException( "internal error: got NULL decoder instance" );
		}

		return result;
	}

	/**
	 * Getter for the current {@link IByteArrDecoderFactory}.
	 * 
	 * @return the current factory
	 */
	public IByteArrDecoderFactory getByteArrDecoderFactory() {
		return this.byteArrDecoderFactory;
	}

	/**
	 * Modifies the current {@link IByteArrDecoderFactory}.
	 * 
	 * @param newValue the new factory
	 * @throws IllegalArgumentException if the arg is {@code null}
	 */
	public void setByteArrDecoderFactory( final IByteArrDecoderFactory newValue ) throws IllegalArgumentException {
		ArgUtils.assertNotNull( newValue );
		this.byteArrDecoderFactory = newValue;
	}

}
