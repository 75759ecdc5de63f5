/*
 * Encodes and decodes an SbtTimestamp as a fixed four-byte unsigned 32-bit field, using the byte
 * order shared by the project's other codecs. The constructor gives the base class the fixed size.
 * doDecode reads one unsigned 32-bit value and wraps it, and doEncode writes the timestamp's value
 * back the same way. Both directions must agree on size and byte order, or round trips break.
 */
package com.valmerel.io.simplybt.core.model.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;

public final class SbtTimestampCodec extends AbstractFixedSizeDataCodec<SbtTimestamp> {

    /**
     * <div class="en">The encoded data size</div>
     * <div class="ru">Þàçìåð êîäèðîâàííûõ äàííûõ</div>
     */
    public static final int ENC_DATA_SIZE = 4;

    /**
     * <div class="en">Byte order</div>
     * <div class="ru">Ïîðÿäîê áàéòîâ</div>
     */
    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    /**
     * <div class="en">Constructor</div>
     * <div class="ru">Êîíñòðóêòîð</div>
     */
    public SbtTimestampCodec() {
        // Passing ENC_DATA_SIZE gives the base codec its fixed length, which must stay at four to
        // match the single 32-bit read and write below.
        super(ENC_DATA_SIZE);
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    @Override
    public final SbtTimestamp doDecode(IByteArrDecoder decoder) {
        // The value is read as unsigned into a long, so a field of 0xFFFFFFFF comes out as
        // 4294967295 rather than a negative int.
        long value = decoder.readUInt32(BYTE_ORDER);
        return new SbtTimestamp(value);
    }

    @Override
    public final void doEncode(SbtTimestamp data, IByteArrEncoder encoder) {
        // The write mirrors the read in doDecode: the same width and the same BYTE_ORDER.
        encoder.addUInt32(data.getValue(), BYTE_ORDER);
    }

}
