/*
 * Codes a signed 24-bit integer held in an Integer as three bytes in the byte order given at
 * construction.
 */
package com.valmerel.iclc.io.codec.number;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;

public class Int24Codec extends AbstractIntCodec<Integer>
{
	public final EByteOrder byteOrder;


	
	public Int24Codec(EByteOrder byteOrder) throws IllegalArgumentException
	{
		super(3);
		
		ArgUtils.assertNotNull(byteOrder);
		this.byteOrder = byteOrder;
	}

	@Override
	public final Object readValue()
	{
		return this.reader.readInt24(this.byteOrder);
	}
	@Override
	public final void writeValue(Object value)
	{
		// A value that is not an Integer throws ClassCastException here, which encode does not
		// wrap.
		final int cast = ((Integer) value).intValue();
		this.writer.addInt24(cast, this.byteOrder);
	}
}
