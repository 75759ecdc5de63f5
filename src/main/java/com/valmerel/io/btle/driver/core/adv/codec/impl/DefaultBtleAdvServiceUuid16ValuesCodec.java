/*
 * Converts an array of 16-bit service UUID values to and from their packed form. Each value takes
 * two bytes in the shared advertisement byte order, with no count or separator, so the whole input
 * is the list.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.btle.api.adv.BtleAdvConstants;

public class DefaultBtleAdvServiceUuid16ValuesCodec extends AbstractSimpleDataCodec< int[] >
{
    public static final EByteOrder BYTE_ORDER = BtleAdvConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final int[] doDecode( final IByteArrDecoder decoder )
    {
        final int dataSize = decoder.getRemaining( );
        // An odd byte count cannot be split into whole values and is rejected before anything is
        // read. Six bytes give 3 values, and 0 bytes give an empty array.
        if ( dataSize % 2 != 0 )
        {
            throw sneakyThrow( new InvalidInputException( "invalid data size: " + decoder.getRemaining( ) ) );
        }
        final int numParts = decoder.getRemaining( ) / 2;
        final int[] values = new int[ numParts ];
        for ( int i = 0; i < numParts; i++ )
        {
            final int uuid16Value = decoder.readUInt16( BYTE_ORDER );
            values[ i ] = uuid16Value;
        }
        return values;
    }

    @Override
    public final void doEncode( final int[] value, final IByteArrEncoder encoder )
    {
        final int[] values = value;
        for ( int i = 0; i < values.length; i++ )
        {
            final int uuid16Value = values[ i ];
            // Each int is written as two bytes in array order, and an empty array writes nothing.
            encoder.addUInt16( uuid16Value, BYTE_ORDER );
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings( "unchecked" )
    private static < T extends Throwable > RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw ( T ) thrown;
    }
}
