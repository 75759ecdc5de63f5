/*
 * Fixed-size codec that maps SbtUserOptions to a single unsigned byte and back, passing the raw
 * value through without interpreting it.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

/**
 * Codec for {@link SbtUserOptions}.
 */
public final class SbtUserOptionsCodec extends AbstractFixedSizeDataCodec<SbtUserOptions> {

    /**
     * {@link SbtUserOptions} encoding data size in bytes.
     */
    public static final int ENC_DATA_SIZE = 1; // 1 uint8


    /**
     * Constructor.
     */
    public SbtUserOptionsCodec() {
        // Passes the one-byte size to the fixed-size base class.
        super(ENC_DATA_SIZE);
    }


    @Override
    public SbtUserOptions doDecode(final IByteArrDecoder decoder) {
        // readUInt8 yields a value from 0 to 255, which is handed to the model unchanged.
        final int value = decoder.readUInt8();
        return new SbtUserOptions(value);
    }

    @Override
    public void doEncode(final SbtUserOptions options, final IByteArrEncoder encoder) {
        // The value is written as one unsigned byte, the mirror of doDecode.
        encoder.addUInt8(options.getValue());
    }
}
