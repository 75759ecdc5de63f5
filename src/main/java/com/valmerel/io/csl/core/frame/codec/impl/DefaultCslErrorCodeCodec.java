/*
 * Reads and writes a CslErrorCode as a single unsigned 16-bit value in the protocol's default byte
 * order, giving a fixed size of 2 bytes.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.frame.CslErrorCode;
import com.valmerel.io.csl.core.frame.codec.ICslErrorCodeCodec;

public class DefaultCslErrorCodeCodec extends AbstractFixedSizeDataCodec<CslErrorCode> implements ICslErrorCodeCodec
{

	private static final EByteOrder	DEFAULT_BYTE_ORDER	= CslCodecConstants.DEFAULT_BYTE_ORDER;

	public  DefaultCslErrorCodeCodec()
	{
		super(2);
	}

	@Override
	public final CslErrorCode doDecode(IByteArrDecoder decoder)
	{
		try
		{
			final int value;
			value = decoder.readUInt16(DEFAULT_BYTE_ORDER);
			try
			{
				// Values the CslErrorCode constructor rejects are reported as
				// InvalidInputException instead of IllegalArgumentException.
				return new CslErrorCode(value);
			}
			catch(IllegalArgumentException e)
			{
				throw new InvalidInputException(e);
			}
		}
		catch(Throwable t)
		{
			// Checked exceptions from the decoder pass through unchanged via sneakyThrow.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void doEncode(CslErrorCode obj, IByteArrEncoder encoder)
	{
		// Encoding performs no checks of its own; the value is written as CslErrorCode reports it.
		encoder.addUInt16(obj.getErrorCodeValue(), DEFAULT_BYTE_ORDER);
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
