/*
 * Reads and writes the LE role as a single unsigned byte. The decoded value goes straight to the
 * role object's constructor, and encoding writes back whatever getValue returns.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.btle.api.core.BtleDeviceRole;

public class DefaultBtleAdvLeRoleCodec extends AbstractFixedSizeDataCodec< BtleDeviceRole >
{
    public static final int ENC_DATA_SIZE = 1;

    public DefaultBtleAdvLeRoleCodec( )
    {
        super( ENC_DATA_SIZE );
    }

    @Override
    public final BtleDeviceRole doDecode( final IByteArrDecoder decoder )
    {
        return new BtleDeviceRole( decoder.readUInt8( ) );
    }

    @Override
    public final void doEncode( final BtleDeviceRole value, final IByteArrEncoder encoder )
    {
        encoder.addUInt8( value.getValue( ) );
    }
}
