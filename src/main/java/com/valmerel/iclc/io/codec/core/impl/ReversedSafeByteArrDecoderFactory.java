/*
 * Factory that hands out a new ReversedSafeByteArrDecoder on each call, built from a byte array,
 * from an IBytes source, or, with no argument, from UBytes.EMPTY.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoderFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * {@link IByteArrDecoderFactory}-implementation.
 * Will create the following instances:
 * <ul>
 * <li>{@link ReversedSafeByteArrDecoder}
 * </ul>
 */
public class ReversedSafeByteArrDecoderFactory implements IByteArrDecoderFactory
{

    /**
     * @see IByteArrDecoderFactory#create(byte[])
     */
    @Override
    public IByteArrDecoder create( final byte[] array ) throws IllegalArgumentException {
        // The array goes straight to the decoder's constructor, with no null check made here.
        return new ReversedSafeByteArrDecoder( array );
    }

    /**
     * @see IByteArrDecoderFactory#create(IBytes)
     */
    @Override
    public IByteArrDecoder create( final IBytes bytes ) throws IllegalArgumentException {
        // A null IBytes fails here, before any decoder is built.
        ArgUtils.assertNotNull( bytes );
        return new ReversedSafeByteArrDecoder( bytes );
    }

    /**
     * @see IByteArrDecoderFactory#create()
     */
    @Override
    public IByteArrDecoder create() {
        // The no-argument variant gives the decoder UBytes.EMPTY as its source rather than null.
        return new ReversedSafeByteArrDecoder( UBytes.EMPTY );
    }

}
