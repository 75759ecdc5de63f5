/*
 * Fixed-size codec that maps SbtUserOptionsExt to one unsigned 16-bit field and back, using the
 * project-wide default byte order. The model value passes through as a raw number.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptionsExt;

/**
 * Codec for {@link SbtUserOptionsExt}.
 */
public final class SbtUserOptionsExtCodec extends AbstractFixedSizeDataCodec<SbtUserOptionsExt> {

    /**
     * {@link SbtUserOptionsExt} encoding data size in bytes.
     */
    public static final int ENC_DATA_SIZE = 2; // 1 uint16

    /**
     * Both doDecode and doEncode use this constant, which keeps them symmetric. Changing the
     * shared default in SbtCommonCodecConstants changes the wire format of this codec.
     */
    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;


    /**
     * Constructor.
     */
    public SbtUserOptionsExtCodec() {
        // Passes the two-byte size to the fixed-size base class.
        super(ENC_DATA_SIZE);
    }


    @Override
    public SbtUserOptionsExt doDecode(final IByteArrDecoder decoder) {
        // Reads two bytes as one unsigned value from 0 to 65535 in BYTE_ORDER.
        final int value = decoder.readUInt16(BYTE_ORDER);
        return new SbtUserOptionsExt(value);
    }

    @Override
    public void doEncode(final SbtUserOptionsExt options, final IByteArrEncoder encoder) {
        // Writes the value back as two bytes in the same order that doDecode reads.
        encoder.addUInt16(options.getValue(), BYTE_ORDER);
    }
}
