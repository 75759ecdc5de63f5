/*
 * Encodes the advertisement flags value as exactly one unsigned byte and decodes that byte back
 * into a flags object, with the fixed size passed to the base class.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.btle.api.adv.BtleAdvFlags;

public class DefaultBtleAdvFlagsCodec extends AbstractFixedSizeDataCodec< BtleAdvFlags >
{
    public static final int ENC_DATA_SIZE = 1;

    public DefaultBtleAdvFlagsCodec( )
    {
        super( ENC_DATA_SIZE );
    }

    @Override
    public final BtleAdvFlags doDecode( final IByteArrDecoder decoder )
    {
        // Any byte value is passed on, and no flag bits are checked here.
        return new BtleAdvFlags( decoder.readUInt8( ) );
    }

    @Override
    public final void doEncode( final BtleAdvFlags value, final IByteArrEncoder encoder )
    {
        encoder.addUInt8( value.getValue( ) );
    }
}
