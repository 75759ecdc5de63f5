/*
 * Codes an unsigned 16-bit integer held in an Integer as two bytes in the byte order given at
 * construction.
 */
package com.valmerel.iclc.io.codec.number;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;

public class UInt16Codec extends AbstractIntCodec<Integer>
{
	public final EByteOrder byteOrder;


	
	public UInt16Codec(EByteOrder byteOrder) throws IllegalArgumentException
	{
		super(2);
		
		ArgUtils.assertNotNull(byteOrder);
		this.byteOrder = byteOrder;
	}

	@Override
	public final Object readValue()
	{
		return this.reader.readUInt16(this.byteOrder);
	}
	@Override
	public final void writeValue(Object value)
	{
		// A value that is not an Integer throws ClassCastException here, which encode does not
		// wrap.
		final int cast = ((Integer) value).intValue();
		this.writer.addUInt16(cast, this.byteOrder);
	}
}
