/*
 * Codes an unsigned 32-bit integer held in a Long as four bytes in the byte order given at
 * construction.
 */
package com.valmerel.iclc.io.codec.number;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;

public class UInt32Codec extends AbstractIntCodec<Long>
{
	public final EByteOrder byteOrder;


	
	public UInt32Codec(EByteOrder byteOrder) throws IllegalArgumentException
	{
		super(4);
		
		ArgUtils.assertNotNull(byteOrder);
		this.byteOrder = byteOrder;
	}

	@Override
	public final Object readValue()
	{
		return this.reader.readUInt32(this.byteOrder);
	}
	@Override
	public final void writeValue(Object value)
	{
		// A value that is not a Long throws ClassCastException here, which encode does not wrap.
		final long cast = ((Long) value).longValue();
		this.writer.addUInt32(cast, this.byteOrder);
	}
}
