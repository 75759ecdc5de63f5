/*
 * Converts between a String and its raw bytes in the charset given at construction, with no length
 * prefix or terminator.
 */
package com.valmerel.iclc.io.codec.string;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.nio.charset.Charset;

public class StringCodec implements ISimpleDataCodec<String>
{
	private final Charset charset;


	
	public StringCodec(Charset charset) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(charset);
		
		this.charset = charset;
	}

	@Override
	public String decode(IBytes data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		// Converts the IBytes to an array and reuses the array overload, so both inputs decode the
		// same way.
		return decode(data.toArray());
	}



	@Override
	public String decode(byte[] data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);

		// This String constructor replaces malformed or unmappable bytes with the charset's
		// replacement instead of failing.
		return new String(data, this.charset);
	}



	@Override
	public byte[] encode(String value) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(value);
		
		// getBytes(Charset) likewise writes replacement bytes for characters the charset cannot
		// encode.
		return value.getBytes(this.charset);
	}
}
