/*
 * Base for fixed-width integer codecs. A subclass supplies the byte width and a
 * readValue/writeValue pair, and this class checks the argument and length, resets the shared
 * reader or writer, calls the subclass, and returns the result. The reader and writer are instance
 * fields reused on every call, so all calls on one instance share their state.
 */
package com.valmerel.iclc.io.codec.number;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

public abstract class AbstractIntCodec<T> implements IFixedSizeDataCodec<T>
{
	/**
	 * Created over an empty array, then pointed at each input by reset before readValue runs.
	 */
	public final DefaultByteArrDecoder reader = new DefaultByteArrDecoder(new byte[0]);
	public final DefaultByteArrEncoder writer;

	public final int byteSize;


	
	public AbstractIntCodec(int byteSize) throws IllegalArgumentException
	{
		ArgUtils.assertUInt(byteSize);

		this.byteSize = byteSize;
		this.writer = new DefaultByteArrEncoder(byteSize);
	}

	public abstract Object readValue();
	public abstract void writeValue(Object value);

	@Override
	public byte[] encode(T value) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(value);
		
		final IByteArrEncoder writer = this.writer;
		// Clears output from the previous call so the returned bytes hold only this value.
		writer.reset();
		try {
			writeValue(value);
		}
		catch (IllegalArgumentException e) {
			// An IllegalArgumentException raised while writing the value is reported as
			// InvalidInputException; other exceptions, such as a ClassCastException from a
			// subclass cast, pass through.
			throw new InvalidInputException("value out of range", e);
		}
		
		return writer.getBytes();
	}



	@Override
	public T decode(IBytes data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		// Short input fails before any read; for example, with byteSize 4 a 3-byte input throws
		// IncompleteInputDataException(4, 3). Longer input is accepted, and trailing bytes are not
		// checked.
		if (data.length() < this.byteSize) {
			throw new IncompleteInputDataException(this.byteSize, data.length());
		}
		
		final DefaultByteArrDecoder reader = this.reader;
		reader.reset(data);

		final Object value = readValue(); 
		return (T) value; 
	}



	@Override
	public T decode(byte[] data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		// getEncodedSize returns byteSize, so this check matches the one in the IBytes overload.
		if (data.length < getEncodedSize()) {
			throw new IncompleteInputDataException(this.byteSize, data.length);
		}

		final DefaultByteArrDecoder reader = this.reader;
		reader.reset(data);

		final Object value = readValue(); 
		return (T) value; 
	}



	@Override
	public int getEncodedSize()
	{
		return this.byteSize;
	}
}
