/*
 * Joins a separate encoder and decoder for the same pair of types into one codec, and passes each
 * encode or decode call unchanged to the matching delegate.
 */
package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultSimpleCompositeCodec<F, T> implements ISimpleCodec<F, T>
{
	private final ISimpleEncoder<F, T> encoder;
	private final ISimpleDecoder<F, T> decoder;


	
	public DefaultSimpleCompositeCodec(ISimpleEncoder<F, T> encoder, ISimpleDecoder<F, T> decoder) throws IllegalArgumentException
	{
		// Both delegates are checked at construction, so the forwarding methods need no null
		// checks of their own.
		ArgUtils.assertNotNull(decoder);
		ArgUtils.assertNotNull(encoder);

		this.encoder = encoder;
		this.decoder = decoder;
	}

	@Override
	public F decode(T data) throws IllegalArgumentException, CodecException
	{
		return this.decoder.decode(data);
	}



	@Override
	public T encode(F value) throws IllegalArgumentException, CodecException
	{
		return this.encoder.encode(value);
	}
}
