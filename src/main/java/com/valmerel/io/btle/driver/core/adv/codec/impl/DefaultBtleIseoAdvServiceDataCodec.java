/*
 * Converts a fixed ten-byte service data record to and from a builder-made value. The record is a
 * checksum byte, then nine data bytes: a one-byte version and four big-endian 16-bit fields. The
 * checksum is the XOR of the nine data bytes, and it is checked on decode and placed in front on
 * encode.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.btle.api.adv.BtleIseoAdvServiceData;

public class DefaultBtleIseoAdvServiceDataCodec extends AbstractFixedSizeDataCodec< BtleIseoAdvServiceData >
{
    static public final EByteOrder BYTE_ORDER = EByteOrder.BIG_ENDIAN;
    public static final int ENC_DATA_SIZE = 1 + 9;
    private static final int RAW_DATA_SIZE = ENC_DATA_SIZE - 1;

    public DefaultBtleIseoAdvServiceDataCodec( )
    {
        super( ENC_DATA_SIZE );
    }

    ///////////////////
    // private helpers:
    private int doCalcChecksum( final byte[] data )
    {
        int checksum = 0x00;
        for ( int i = 0; i < data.length; ++i )
        {
            checksum ^= data[ i ];
        }
        // Bytes are sign-extended to int before XOR, so the result can be negative. The mask keeps
        // only the low eight bits, so a single byte 0x80 gives -128 and then 0x80.
        return ( checksum & 0xff );
    }

    @Override
    public final BtleIseoAdvServiceData doDecode( final IByteArrDecoder decoder )
    {
        final int checksum = decoder.readUInt8( );
        final byte[] data = decoder.readByteArr( RAW_DATA_SIZE );
        // Steps back over the nine bytes just read, so the field reads below start at the version
        // byte again.
        decoder.moveBackwards( RAW_DATA_SIZE );
        // Version 1, device ID 0x0010 and all other fields 0 give data 01 00 10 00 00 00 00 00 00,
        // whose XOR is 0x11.
        final int expectedChecksum = doCalcChecksum( data );
        if ( checksum != expectedChecksum )
        {
            throw sneakyThrow( new InvalidChecksumException( "expected: " + HexStringUtils.uint8ToHexString( expectedChecksum ) + ", got: "
                + HexStringUtils.uint8ToHexString( checksum ) ) );
        }
        final BtleIseoAdvServiceData.Builder builder = new BtleIseoAdvServiceData.Builder( );

        builder.setAdvVersion( decoder.readUInt8( ) );
        builder.setDeviceId( decoder.readUInt16( BYTE_ORDER ) );
        builder.setSystemId( decoder.readUInt16( BYTE_ORDER ) );
        builder.setDeviceFlags( decoder.readUInt16( BYTE_ORDER ) );
        builder.setSystemFlags( decoder.readUInt16( BYTE_ORDER ) );

        return builder.build( );
    }

    @Override
    public final void doEncode( final BtleIseoAdvServiceData value, final IByteArrEncoder encoder )
    {
        encoder.addUInt8( value.getAdvVersion( ) );
        encoder.addUInt16( value.getDeviceId( ), BYTE_ORDER );
        encoder.addUInt16( value.getSystemId( ), BYTE_ORDER );
        encoder.addUInt16( value.getDeviceFlags( ), BYTE_ORDER );
        encoder.addUInt16( value.getSystemFlags( ), BYTE_ORDER );

        // calc and set the checksum:
        final byte[] bytes = encoder.getBytes( );
        final int checksum = doCalcChecksum( bytes );
        // The checksum depends on the written fields, so the fields are copied out first. Then the
        // encoder is reset, and the checksum goes first, followed by the copied bytes.
        encoder.reset( );
        encoder.addUInt8( checksum );
        encoder.addByteArr( bytes );
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings( "unchecked" )
    private static < T extends Throwable > RuntimeException sneakyThrow( final Throwable thrown ) throws T
    {
        throw ( T ) thrown;
    }
}
