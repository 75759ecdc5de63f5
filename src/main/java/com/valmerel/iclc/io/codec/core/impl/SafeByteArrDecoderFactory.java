/*
 * Factory that hands out a new SafeByteArrDecoder on each call, built from a byte array, from an
 * IBytes source, or, with no argument, from UBytes.EMPTY.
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
 * <li>{@link SafeByteArrDecoder}
 * </ul>
 */
public class SafeByteArrDecoderFactory implements IByteArrDecoderFactory
{

    /**
     * @see IByteArrDecoderFactory#create(byte[])
     */
    @Override
    public IByteArrDecoder create( final byte[] array ) throws IllegalArgumentException {
        // No check is made here, because the SafeByteArrDecoder constructor asserts that the array
        // is not null.
        return new SafeByteArrDecoder( array );
    }

    /**
     * @see IByteArrDecoderFactory#create(IBytes)
     */
    @Override
    public IByteArrDecoder create( final IBytes bytes ) throws IllegalArgumentException {
        // The constructor runs the same check, so this only makes the failure come before
        // construction.
        ArgUtils.assertNotNull( bytes );
        return new SafeByteArrDecoder( bytes );
    }

    /**
     * @see IByteArrDecoderFactory#create()
     */
    @Override
    public IByteArrDecoder create() {
        // The decoder starts on UBytes.EMPTY rather than on a null source.
        return new SafeByteArrDecoder( UBytes.EMPTY );
    }

}
