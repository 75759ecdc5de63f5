/*
 * Codes a signed 8-bit integer held in an Integer as one byte; byte order does not apply.
 */
package com.valmerel.iclc.io.codec.number;

public class Int8Codec extends AbstractIntCodec<Integer>
{
	public Int8Codec()
	{
		super(1);
	}

	@Override
	public final Object readValue()
	{
		return this.reader.readInt8();
	}
	@Override
	public final void writeValue(Object value)
	{
		final Integer cast = ((Integer) value);
		this.writer.addInt8(cast.intValue());
	}
}
