/*
 * Codes an unsigned 8-bit integer held in an Integer as one byte; byte order does not apply.
 */
package com.valmerel.iclc.io.codec.number;

public class UInt8Codec extends AbstractIntCodec<Integer>
{
	
	public UInt8Codec()
	{
		super(1);
	}

	@Override
	public final Object readValue()
	{
		return this.reader.readUInt8();
	}
	@Override
	public final void writeValue(Object value)
	{
		final Integer cast = ((Integer) value);
		this.writer.addUInt8(cast.intValue());
	}
}
