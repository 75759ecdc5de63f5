/*
 * Converts a typed LE device address to and from a fixed seven-byte form. The form is six address
 * bytes in reverse of the order held by the address object, then a flags byte whose bit 0 marks a
 * random address.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.adv.BtleAdvConstants;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;

public class DefaultBtleAdvLeDeviceAddressCodec
    extends AbstractFixedSizeDataCodec< BtTypedDeviceAddress >
{
    static public final EByteOrder BYTE_ORDER = BtleAdvConstants.DEFAULT_BYTE_ORDER;

    public static final int ENC_DATA_SIZE = 7;

    public static final int FLAG_INDEX_ADDRESS_TYPE_RANDOM = 0;

    public DefaultBtleAdvLeDeviceAddressCodec( )
    {
        super( ENC_DATA_SIZE );
    }

    @Override
    public final BtTypedDeviceAddress doDecode( final IByteArrDecoder decoder )
    {
        // Reverses the six wire bytes, so wire 01 02 03 04 05 06 becomes address data 06 05 04 03
        // 02 01. Encoding reverses again, so a round trip restores the wire order.
        final byte[] rawMac = ArrayUtils.reverse( decoder.readByteArr( 6 ) );
        final BtDeviceAddress address = new BtDeviceAddress( UBytes.createUnsafe( rawMac ) );
        final int flags = decoder.readUInt8( );
        // Only bit 0 of the flags byte is examined: set means RANDOM and clear means PUBLIC, and
        // the other bits are dropped.
        final EBtDeviceAddressType addressType =
            BitUtils.isBitSet( flags, FLAG_INDEX_ADDRESS_TYPE_RANDOM )
                ? EBtDeviceAddressType.RANDOM
                : EBtDeviceAddressType.PUBLIC;

        return new BtTypedDeviceAddress( addressType, address );
    }

    @Override
    public final void doEncode( final BtTypedDeviceAddress value,
        final IByteArrEncoder encoder )
    {
        final BtDeviceAddress address = value.getAddress( );
        encoder.addByteArr( ArrayUtils.reverse( address.getData( ).toArray( ) ) );
        // Any type other than RANDOM is written with bit 0 clear and so decodes back as PUBLIC.
        final int flags = EBtDeviceAddressType.RANDOM.equals( value.getType( ) )
            ? BitUtils.setBit( 0, 0 )
            : 0;
        encoder.addUInt8( flags );
    }
}
