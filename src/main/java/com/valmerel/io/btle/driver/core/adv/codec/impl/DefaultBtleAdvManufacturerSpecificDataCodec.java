/*
 * Converts manufacturer-specific advertisement data to and from a key-value pair of company ID and
 * payload. On the wire it is a two-byte company ID in the shared advertisement byte order,
 * followed by the payload, which takes up all remaining input.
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
import com.valmerel.io.btle.api.core.BtCompanyId;

public class DefaultBtleAdvManufacturerSpecificDataCodec
    extends
        AbstractSimpleDataCodec< IKeyValuePair< BtCompanyId, UBytes > >
{

    static public final EByteOrder BYTE_ORDER = BtleAdvConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final IKeyValuePair< BtCompanyId, UBytes > doDecode( final IByteArrDecoder decoder )
    {
        // Fails here before the company ID is read if fewer than two bytes are left.
        AbstractSimpleDataDecoderSupport.requireRemaining( decoder, 2 );
        final int companyIdValue = decoder.readUInt16( BYTE_ORDER );
        final BtCompanyId companyId = new BtCompanyId( companyIdValue );
        // The payload is everything left in the decoder, so five bytes remaining after the ID give
        // a five-byte payload. None left gives EMPTY, never null.
        final int dataSize = decoder.getRemaining( );
        final UBytes data = dataSize > 0
            ? decoder.readUBytes( dataSize )
            : UBytes.EMPTY;
        return new ImmutableKeyValuePair< BtCompanyId, UBytes >( companyId, data );
    }

    @Override
    public final void doEncode( final IKeyValuePair< BtCompanyId, UBytes > entry,
        final IByteArrEncoder encoder )
    {
        final BtCompanyId companyId = entry.getKey( );
        // A missing company ID is rejected before anything is written, and the checked
        // InvalidInputException is thrown without being declared.
        if ( companyId == null )
        {
            throw sneakyThrow( new InvalidInputException( "company ID must not be null" ) );
        }
        final UBytes data = entry.getValue( );
        encoder.addUInt16( companyId.getValue( ), BYTE_ORDER );
        // A null or empty payload writes only the two ID bytes, so it decodes back as EMPTY rather
        // than null.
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
