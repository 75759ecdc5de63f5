/*
 * Converts service data keyed by a 16-bit service UUID to and from a pair of UUID and payload. It
 * is laid out as the two-byte UUID value in the shared advertisement byte order, followed by the
 * payload running to the end of the input.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.iclc.utils.lang.kvp.ImmutableKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleAdvConstants;
import com.valmerel.io.btle.api.core.BtUuid;

public class DefaultBtleAdvServiceDataUuid16Codec
    extends
        AbstractSimpleDataCodec< IKeyValuePair< BtUuid, UBytes > >
{

    public static final EByteOrder BYTE_ORDER = BtleAdvConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final IKeyValuePair< BtUuid, UBytes > doDecode( final IByteArrDecoder decoder )
    {
        AbstractSimpleDataDecoderSupport.requireRemaining( decoder, 2 );
        // Needs at least two bytes, and the 16-bit value read here is turned into a BtUuid by
        // fromUuid16Value.
        final BtUuid uuid = BtUuid.fromUuid16Value( decoder.readUInt16( BYTE_ORDER ) );
        // All remaining bytes are the payload, and with none left the value is EMPTY.
        final int dataSize = decoder.getRemaining( );
        final UBytes data = dataSize > 0
            ? decoder.readUBytes( dataSize )
            : UBytes.EMPTY;
        return new ImmutableKeyValuePair< BtUuid, UBytes >( uuid, data );
    }

    @Override
    public final void doEncode( final IKeyValuePair< BtUuid, UBytes > entry,
        final IByteArrEncoder encoder )
    {
        final BtUuid uuid = entry.getKey( );
        // Rejects a null key and any UUID that is not in 16-bit form, since only its 16-bit value
        // is written below.
        if ( uuid == null || !uuid.isUuid16( ) )
        {
            throw sneakyThrow( new InvalidInputException( "invalid uuid: " + uuid ) );
        }
        final UBytes data = entry.getValue( );
        encoder.addUInt16( uuid.getUuid16Value( ), BYTE_ORDER );
        // Null and empty payloads both write just the UUID, so both decode back as EMPTY.
        if ( data != null && data.length( ) > 0 )
        {
            encoder.addByteArr( data );
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings( "unchecked" )
    private static < T extends Throwable > RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw ( T ) thrown;
    }
}
