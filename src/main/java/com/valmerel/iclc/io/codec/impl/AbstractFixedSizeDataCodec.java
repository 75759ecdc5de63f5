package com.valmerel.iclc.io.codec.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.IStrictFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import lombok.SneakyThrows;

/**
 * Abstract base for sub-classes that implement {@link IStrictFixedSizeDataCodec}.
 * <p>
 * This implementation will perform tasks that are to start of de-/encoding:
 * <ul>
 * <li>check of input-data length
 * <li>provide of de-/encoder
 * </ul>
 * <p>
 * The following situations will be handled as errors ({@link CodecException}):
 * <ul>
 * <li>too less input-data ({@link IncompleteInputDataException})
 * <li>too much input-data (when {@link #rejectOverfullBuffer} is enabled)
 * <li>wrong output-length when encoding
 * </ul>
 */
public abstract class AbstractFixedSizeDataCodec<T> extends AbstractStrictDataCodecSupport
	implements IStrictFixedSizeDataCodec<T> {

	/**
	 * The size of the encoded data.
	 */
	public final int encodedSize;

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, encoder-creation, general input-arg-checks and
	 * a check of the output-size.
	 * <p>
	 * The following situations will be handled as errors ({@link CodecException}):
	 * <ul>
	 * <li>wrong output-length when encoding
	 * </ul>
	 *
	 * @see IStrictFixedSizeDataCodec#encode(Object)
	 */
	@Override
	public final byte[] encode( final T value ) throws IllegalArgumentException, CodecException {

		// This runs outside the try block, so a null value reaches the caller as
		// IllegalArgumentException and is not wrapped into CodecException.
		ArgUtils.assertNotNull( value );

		// Only RuntimeExceptions are wrapped. The CodecException from the length check below is
		// checked, and so is one thrown undeclared by createEncoder. Both pass through unchanged.
		try {

			/* start codec */
			final IByteArrEncoder encoder = createEncoder();

			/* call concret encode-implementation */
			doEncode( value, encoder );

			/* the encoded data must have exactly the fixed encodedSize */
			final int length = encoder.getLength();
			// Output that is too short and output that is too long both fail. For example, with
			// encodedSize 8, writing 7 or 9 bytes throws here, and the result is discarded.
			if (length != encodedSize) {
				throw new CodecException( "internal error: doEncode(..) " + "returned too less/much data - "
									+ "exp:" + encodedSize + "; got: " + encoder.getLength() );
			}

			/* done */
			return encoder.getBytes();

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This method will perform some error-handling, decoder-creation, general input-data-arg-checks and general
	 * input-data-size-checks.
	 * <p>
	 * This method will <b>not</b> call {@link #doDecode(IByteArrDecoder)} when the size-check fails.
	 * <p>
	 * The following situations will be handled as errors ({@link CodecException}):
	 * <ul>
	 * <li>too less input-data ({@link IncompleteInputDataException})
	 * <li>too much input-data (when {@link #rejectOverfullBuffer} is enabled)
	 * </ul>
	 *
	 * @see IStrictFixedSizeDataCodec#decode(IBytes)
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final IBytes bytes ) throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull( bytes );
		// The length is checked before the try block. A short input therefore reaches the caller
		// as IncompleteInputDataException, not wrapped, and doDecode never sees fewer than
		// encodedSize bytes.
		checkLength( bytes.length() );

		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( bytes );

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
	 * This method will perform some error-handling, decoder-creation, general input-data-arg-checks and general
	 * input-data-size-checks.
	 * <p>
	 * This method will <b>not</b> call {@link #doDecode(IByteArrDecoder)} when the size-check fails.
	 * <p>
	 * The following situations will be handled as errors ({@link CodecException}):
	 * <ul>
	 * <li>too less input-data ({@link IncompleteInputDataException})
	 * <li>too much input-data (when {@link #rejectOverfullBuffer} is enabled)
	 * </ul>
	 *
	 * @see IStrictFixedSizeDataCodec#decode(byte[])
	 */
	@Override
	@SuppressWarnings( "unchecked" )
	public final T decode( final byte[] array ) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull( array );
		// Same ordering as the IBytes overload: the size is checked before the decoder is created,
		// and outside the wrapping try block.
		checkLength( array.length );

		try {

			/* start codec */
			final IByteArrDecoder decoder = createDecoder( array );

			/* call concret decode-implementation */
			final T value = doDecode( decoder );

			return value;

		} catch ( final RuntimeException e ) {
			throw new CodecException( "internal error", e );
		}
	}

	/**
	 * Constructor of {@link AbstractFixedSizeDataCodec}.
	 * 
	 * @param encodedSize the size of the encoded data
	 * @throws IllegalArgumentException if the arg {@code encodedSize} is invalid
	 */
	public AbstractFixedSizeDataCodec( final int encodedSize ) throws IllegalArgumentException {

		// The same value sets the initial encoder capacity, so encoders created from now on start
		// with room for exactly the expected output.
		ArgUtils.assertUInt( encodedSize );
		this.encodedSize = encodedSize;
		setInitialEncoderCapacity( encodedSize );
	}

	/**
	 * The specific implementation for decoding.
	 * <p>
	 * The given decoder-arg is a pre-allocated decoder. It contains at least {@link #encodedSize} bytes.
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
	 * The implementation must write exactly {@link #encodedSize} bytes.
	 * A {@link RuntimeException} thrown by the implementation will be wrapped in a {@link CodecException}.
	 * 
	 * @param value the value to encode
	 * @param encoder the {@link IByteArrEncoder} to use
	 */
	public abstract void doEncode( final T value, final IByteArrEncoder encoder ) throws CodecException;

	/**
	 * Checks the given length of the input-data concerning the current configuration.
	 * 
	 * @param actual the actual size of the available data
	 * @throws IncompleteInputDataException if the input-data is too small
	 * @throws CodecException if {@link #rejectOverfullBuffer} is enabled - and input-data is too large
	 */
	@SneakyThrows
	public final void checkLength( final int actual ) {

		// Short input always fails, whatever the configuration. For example, encodedSize 8 with 5
		// bytes reports "exp: 8; got: 5". @SneakyThrows lets this checked exception escape
		// although it is not declared.
		if (encodedSize>actual) {
			throw new IncompleteInputDataException( encodedSize, actual );
		}

		// Extra bytes are tolerated unless rejectOverfullBuffer is set. With it set, 10 bytes
		// against encodedSize 8 fail and report an excess of 2.
		if (rejectOverfullBuffer) {
			if (encodedSize<actual) {

				final String message = StringOps.appendInt( "overfull buffer - remaining bytes: ", actual - encodedSize );
				throw new CodecException( message );
			}
		}

	}

	/**
	 * Getter for the predefined size of the de-/encoded data.
	 * 
	 * @return the size
	 */
	@Override
	public final int getEncodedSize() {

		return encodedSize;
	}

}
