/*
 * Splits an advertisement byte stream into an array of typed entries and writes such an array
 * back. On the wire each entry is a length byte, a type byte and a payload, and the length counts
 * the type byte plus the payload. Decoding walks these records until the input ends or a zero
 * length appears.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.OutputTooLargeException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.adv.BtleAdvEntry;

import java.util.ArrayList;

public class DefaultBtleAdvDataEntryCodec extends AbstractSimpleDataCodec< BtleAdvEntry[] >
{
    @Override
    public final BtleAdvEntry[] doDecode( final IByteArrDecoder decoder )
    {
        final ArrayList< BtleAdvEntry > data = new ArrayList<>( );
        while ( decoder.getRemaining( ) > 0 )
        {
            int rawDataLength = decoder.readUInt8( );
            // A zero length ends the list, and any bytes after it are left unread, so zero padding
            // after the last record is skipped.
            if ( rawDataLength == 0 )
            {
                break;
            }
            // Checks that the type byte and payload are all present before reading, so a truncated
            // record fails here rather than part-way through. Example: bytes 02 01 06 give length
            // 2, type 0x01 and the one-byte payload 06.
            AbstractSimpleDataDecoderSupport.requireRemaining( decoder, rawDataLength );
            final int type = decoder.readUInt8( );
            // the length byte also counts the type byte
            rawDataLength--;
            final UBytes rawData = decoder.readUBytes( rawDataLength );
            data.add( new BtleAdvEntry( type, rawData ) );
        }
        // Returns an empty array, not null, when the input is empty or starts with a zero length.
        return data.isEmpty( )
            ? new BtleAdvEntry[ 0 ]
            : data.toArray( new BtleAdvEntry[ data.size( ) ] );
    }

    @Override
    public final void doEncode( final BtleAdvEntry[] advEntries, final IByteArrEncoder encoder )
    {
        for ( final BtleAdvEntry entry : advEntries )
        {
            final int type = entry.getType( );
            final AbstractBytes rawData = entry.getRawData( );
            final int rawDataLength = rawData.length( );
            // A 3-byte payload is written as 04, the type, then the three bytes. A payload too
            // long for the length to fit one unsigned byte is rejected before any byte of that
            // entry is written, while earlier entries stay written.
            final int entryLengthWithType = rawDataLength + 1;
            if ( !IntConstants.isUInt8( entryLengthWithType ) )
            {
                throw sneakyThrow( new OutputTooLargeException( StringOps.concat( "buffer overflow - entry type: ", type ) ) );
            }
            encoder.addUInt8( entryLengthWithType );
            encoder.addUInt8( type );
            encoder.addByteArr( rawData );
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings( "unchecked" )
    private static < T extends Throwable > RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw ( T ) thrown;
    }
}
