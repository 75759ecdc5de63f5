/*
 * Encodes a log notification slot index as a single byte and decodes it back. Decoding accepts any
 * uint8 and does not enforce the 0 to 3 slot range, so callers must use isValid() on the result.
 */
package com.valmerel.io.simplybt.core.model.log.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;

/** Codec for log notification slot index. */
public final class SbtLogNotifSlotIdxCodec
        extends AbstractFixedSizeDataCodec<SbtLogNotifSlotIdx>
{
    /*+********************************************************************************************
     * CONSTANTS
     **********************************************************************************************/

    public static final int ENC_DATA_SIZE = 1;

    /*+********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/

    public SbtLogNotifSlotIdxCodec()
    {
        // A fixed size of one byte matches the single uint8 read and write below.
        super(ENC_DATA_SIZE);
    }

    /*+********************************************************************************************
     * METHODS [AbstractFixedSizeDataCodec]
     **********************************************************************************************/

    @Override
    public final SbtLogNotifSlotIdx doDecode(final IByteArrDecoder decoder)
    {
        // A byte such as 9 decodes without error into an index whose isValid() returns false.
        return new SbtLogNotifSlotIdx(decoder.readUInt8());
    }

    @Override
    public final void doEncode(final SbtLogNotifSlotIdx value, final IByteArrEncoder encoder)
    {
        // The value always fits in one byte because the SbtLogNotifSlotIdx constructor already
        // enforced the uint8 range.
        encoder.addUInt8(value.getValue());
    }
}
