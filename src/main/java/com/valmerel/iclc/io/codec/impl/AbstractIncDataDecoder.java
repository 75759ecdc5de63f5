package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.IIncrDataDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Abstract base class for implementations of {@link IIncrDataDecoder}.
 *
 * @param <T> the type of the returned decode-result
 */
public abstract class AbstractIncDataDecoder<T> implements IIncrDataDecoder<T> {

	/**
	 * This starts true. Only runProcess clears it and only reset() restores it. While it is false,
	 * addData drops all new input.
	 */
	private boolean valid = true;
	public CodecException errorDetails = null;
	public final IByteArrDecoder decoder;
	public final int initialCapacity;
	/**
	 * Set here only from initialCapacity, in the constructor and in reset(). getMissingBytes
	 * reports 0 instead whenever the decoder is invalid.
	 */
	public int missingBytes;

	/**
	 * Constructor of {@link AbstractIncDataDecoder}.
	 * <p>
	 * The decoder will be configured to require 1 initial byte.
	 */
	public AbstractIncDataDecoder() {
		this( 1 );
	}

	/**
	 * Constructor of {@link AbstractIncDataDecoder}.
	 */
	public AbstractIncDataDecoder( final int requiredInitialBytes ) throws IllegalArgumentException {
		// At least one initial byte must be required; the no-arg constructor asks for 1.
		ArgUtils.assertUIntNotZero( requiredInitialBytes );
		initialCapacity = requiredInitialBytes;
		missingBytes = initialCapacity;
		// createDecoder is overridable and is called during construction, so an override runs
		// before the subclass's own fields are initialized.
		decoder = createDecoder();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#addData(byte[])
	 */
	@Override
	public void addData( final byte[] array ) {

		// Null input is ignored silently and is not rejected.
		if (array == null /* guard clause */) {
			return;
		}
		/* the decoder could be saturated while trying to push data */
		if (array.length != 0 && isValid() && !isComplete()) {
			// The bytes are appended before process() runs, so process() sees them as remaining
			// data. Empty arrays, data after completion and data after an error are dropped
			// without processing.
			decoder.appendBytes( array );
			runProcess();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#addData(IBytes)
	 */
	@Override
	public void addData( final IBytes bytes ) {

		if (bytes == null /* guard clause */) {
			return;
		}
		/* the decoder could be saturated while trying to push data */
		if (bytes.length() != 0 && isValid() && !isComplete()) {
			decoder.appendBytes( bytes );
			runProcess();
		}
	}

	/**
	 * The implementation for concrete processing.
	 * <p>
	 * Will be called by {@link #runProcess()} after new data was appended to {@link #decoder}.<br />
	 * A {@link RuntimeException} thrown by the implementation marks this decoder as invalid.
	 * 
	 * @see IByteArrDecoder#getRemaining()
	 */
	public abstract void process();

	/**
	 * Will call {@link #process()} and update the internal state.
	 */
	public final void runProcess() {

		try {

			// A RuntimeException from process() is stored, not thrown, so addData returns
			// normally. Callers have to check isValid() or getErrorDetails().
			process();

		} catch ( final RuntimeException e ) {
			final CodecException newForError = new CodecException( "internal error", e );
			if (valid) {
				if (!valid) {
					throw new IllegalStateException( "not permitted" );
				}
				valid = false;
			}
			errorDetails = newForError;
		}

	}

	/**
	 * Creates and returns the decoder.
	 */
	public IByteArrDecoder createDecoder() {
		return new DefaultByteArrDecoder( new byte[0] );
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#isReversed()
	 */
	@Override
	public boolean isReversed() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#isValid()
	 */
	@Override
	public boolean isValid() {

		return valid;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#reset()
	 */
	@Override
	public void reset() {
		// The same decoder object is reused; only its data is replaced by an empty array.
		decoder.reset( new byte[0] );
		valid = true;
		missingBytes = initialCapacity;
		errorDetails = null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#getDecodedValue()
	 */
	@Override
	public T getDecodedValue() throws IllegalStateException {
		// This always throws here. A subclass that can finish has to override it together with
		// isComplete().
		throw new IllegalStateException();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#isComplete()
	 */
	@Override
	public boolean isComplete() {
		// This is always false here, so addData keeps feeding data until a subclass overrides it.
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see IIncrDataDecoder#getErrorDetails()
	 */
	@Override
	public CodecException getErrorDetails() {

		return errorDetails;
	}

	@Override
	public int getMissingBytes() {

		return valid ? missingBytes : 0;
	}

	@Override
	public int getProcessedBytes() {
		// For example, 10 bytes appended with 4 still unread gives 6 processed bytes.
		return decoder.getTotal() - decoder.getRemaining();
	}

	@Override
	public int getTotalBytes() {
		return decoder.getTotal();
	}

}
