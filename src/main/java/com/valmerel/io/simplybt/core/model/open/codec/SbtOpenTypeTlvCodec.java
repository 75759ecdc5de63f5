/*
 * Maps an open type to a TLV whose value is one unsigned byte, using the open-type tag given to
 * the base class.
 */
package com.valmerel.io.simplybt.core.model.open.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

public class SbtOpenTypeTlvCodec extends AbstractSimpleSbtModelTlvCodec<SbtOpenType>
{
    public SbtOpenTypeTlvCodec()
    {
        super(SbtOpenTlvCodecConstants.TAG_ID_OPEN_TYPE);
        // Encoding writes exactly one byte, so the encoder buffer starts at that size.
        setInitialEncoderCapacity(1);
    }

    @Override
    public final SbtOpenType doDecode(final IByteArrDecoder src)
    {
        // Decoding fails if no byte remains, and the byte is read unsigned, which gives a value
        // from 0 to 255.
        AbstractSimpleDataDecoderSupport.requireRemaining(src, 1);
        int val = src.readUInt8();
        return new SbtOpenType(val);
    }

    @Override
    public final void doEncode(final SbtOpenType src, final IByteArrEncoder dst)
    {
        dst.addUInt8(src.getValue());
    }
}
