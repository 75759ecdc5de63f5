/*
 * Fixed-size codec that maps SbtUserSubType to a single unsigned byte and back.
 * SbtUserLogNotifRegistrationTlvCodec uses it for the sub-type sub-TLV.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;

/**
 * Codec for {@link SbtUserSubType}.
 */
public final class SbtUserSubTypeCodec extends AbstractFixedSizeDataCodec<SbtUserSubType> {

    /**
     * {@link SbtUserSubType} encoding data size in bytes.
     */
    public static final int ENC_DATA_SIZE = 1; // 1 uint8


    /**
     * Constructor.
     */
    public SbtUserSubTypeCodec() {
        // Passes the one-byte size to the fixed-size base class.
        super(ENC_DATA_SIZE);
    }


    @Override
    public SbtUserSubType doDecode(final IByteArrDecoder decoder) {
        // readUInt8 gives a value from 0 to 255, which is wrapped as a sub-type without any check
        // against known sub-types.
        final int value = decoder.readUInt8();
        return new SbtUserSubType(value);
    }

    @Override
    public void doEncode(final SbtUserSubType subType, final IByteArrEncoder encoder) {
        // Writes the sub-type's value as one unsigned byte, the mirror of doDecode.
        encoder.addUInt8(subType.getValue());
    }
}
