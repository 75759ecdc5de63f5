/*
 * Converts an SbtTimeProfile to and from a fixed 19-byte record. The record holds a validity range
 * (one flag byte, then a start and an end uint32 timestamp) followed by two time ranges. doDecode
 * and doEncode walk the fields in the same order, and the static readTimeRange and writeTimeRange
 * each handle one 5-byte time range, so both directions must keep that order. Every multi-byte
 * value uses BYTE_ORDER. Decoding fills builders for the validity range and the profile, and
 * encoding reads the same values back through the getters.
 */
package com.valmerel.io.simplybt.core.model.tp.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTime;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTimeRange;
import com.valmerel.io.simplybt.core.model.tp.SbtTpValidityRange;
import com.valmerel.io.simplybt.core.model.tp.SbtTpWeekdays;

public class SbtTimeProfileCodec
extends AbstractFixedSizeDataCodec<SbtTimeProfile> {

    /**
     * One flag byte, plus two uint32 timestamps (8 bytes), plus two time ranges of 5 bytes each
     * (10 bytes), makes 19, the number of bytes doEncode writes and doDecode reads.
     */
    public static final int ENC_DATA_SIZE = 19;

    /**
     * Bit index inside the leading flags byte; the other seven bits of that byte are written as
     * zero and ignored on decode.
     */
    public static final int FLAG_INDEX_VR_ENABLED = 0; // uint8: flags

    /**
     * Keeps bits 0-6 of a time range's uint16, so the enabled flag at bit 15 and the unused bits
     * 7-14 are dropped from the weekday value on decode.
     */
    public static final int VALUE_MASK_TR_WEEKDAYS = 0x7F; // uint16: weekdays

    public static final int FLAG_INDEX_TR_ENABLED = 15;

    public static final EByteOrder BYTE_ORDER
            = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public SbtTimeProfileCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final SbtTimeProfile doDecode(
            IByteArrDecoder decoder) {
        // validity-range:
        // 0-0: 0x1: enabled
        // 1-7: 0x0: reserved
        // 8-39: uint32 time-stamp: start
        // 40-71: uint32 time-stamp: end
        final SbtTpValidityRange.Builder validityBuilder
                = new SbtTpValidityRange.Builder();
        int flags = decoder.readUInt8();
        validityBuilder.setEnabled(BitUtils.isBitSet(flags,
                FLAG_INDEX_VR_ENABLED));
        long tmpStart = decoder.readUInt32(BYTE_ORDER);
        validityBuilder.setStart(new SbtTimestamp(tmpStart));
        long tmpEnd = decoder.readUInt32(BYTE_ORDER);
        validityBuilder.setEnd(new SbtTimestamp(tmpEnd));
        // time-range
        final SbtTimeProfile.Builder timeProfileBuilder
                = new SbtTimeProfile.Builder();
        timeProfileBuilder.setValidityRange(validityBuilder.build());
        // Range 1 must be read before range 2, because each call consumes the next five bytes of
        // the decoder.
        timeProfileBuilder.setTimeRange1(readTimeRange(decoder));
        timeProfileBuilder.setTimeRange2(readTimeRange(decoder));
        return timeProfileBuilder.build();
    }

    public static SbtTpTimeRange readTimeRange(
            IByteArrDecoder decoder) {
        // uint16: bit 15 enabled, bits 0-6 weekdays;
        // then a 12-bit start time and a 12-bit end time packed into 3 bytes
        final SbtTpTimeRange.Builder builder
                = new SbtTpTimeRange.Builder();
        int flags = decoder.readUInt16(BYTE_ORDER);
        builder.setEnabled(BitUtils.isBitSet(flags,
                FLAG_INDEX_TR_ENABLED));
        builder.setWeekdays(new SbtTpWeekdays(flags
                & VALUE_MASK_TR_WEEKDAYS));
        // Start and end times share three bytes: byte 0 holds start bits 11-4, the high nibble of
        // byte 1 holds start bits 3-0, and its low nibble plus byte 2 hold the end time. For
        // example, bytes 0x5A 0x31 0xC7 give start (0x5A<<4)|0x3 = 0x5A3 and end (0x1<<8)|0xC7 =
        // 0x1C7.
        int tmp0 = decoder.readUInt8();
        int tmp1 = decoder.readUInt8();
        int tmp2 = decoder.readUInt8();
        int tmp = ((tmp0 & 0xFF) << 4) | ((tmp1 >> 4) & 0x0F);
        builder.setStartTime(new SbtTpTime(tmp));
        tmp = ((tmp1 & 0x0F) << 8) | (tmp2 & 0xFF);
        builder.setEndTime(new SbtTpTime(tmp));
        return builder.build();
    }

    @Override
    public final void doEncode(
            SbtTimeProfile timeProfile,
            IByteArrEncoder encoder) {
        final SbtTpValidityRange validityRange
                = timeProfile.getValidityRange();
        // Only bit 0 can be set here, so the reserved bits 1-7 go out as zero.
        int tmp = 0;
        if (validityRange.isEnabled()) {
            tmp = BitUtils.setBit(tmp, FLAG_INDEX_VR_ENABLED);
        }
        encoder.addUInt8(tmp);
        long timestamp = validityRange.getStart().getValue();
        encoder.addUInt32(timestamp, BYTE_ORDER);
        timestamp = validityRange.getEnd().getValue();
        encoder.addUInt32(timestamp, BYTE_ORDER);
        // The ranges are written in the same order doDecode reads them; swapping these calls would
        // swap the ranges on the receiving side.
        writeTimeRange(timeProfile.getTimeRange1(), encoder);
        writeTimeRange(timeProfile.getTimeRange2(), encoder);
    }

    public static void writeTimeRange(
            SbtTpTimeRange timeRange, IByteArrEncoder encoder) {
        // uint16: bit 15 enabled, bits 0-6 weekdays;
        // then a 12-bit start time and a 12-bit end time packed into 3 bytes
        int tmp = timeRange.getWeekdays().getValue();
        if (timeRange.isEnabled()) {
            tmp = BitUtils.setBit(tmp, FLAG_INDEX_TR_ENABLED);
        }
        encoder.addUInt16(tmp, BYTE_ORDER);
        int tmp0 = timeRange.getStartTime().getValue();
        int tmp1 = timeRange.getEndTime().getValue();
        // Start bits 11-4 fill the first byte, start bits 3-0 and end bits 11-8 share the second,
        // and end bits 7-0 fill the third. With start 0x5A3 and end 0x1C7 this yields 0x5A, 0x31,
        // 0xC7, which readTimeRange turns back into the same two values.
        tmp = (tmp0 >> 4) & 0xFF;
        encoder.addUInt8(tmp);
        tmp = ((tmp0 & 0x0F) << 4) | (tmp1 >> 8);
        encoder.addUInt8(tmp & 0xFF);
        tmp = tmp1 & 0xFF;
        encoder.addUInt8(tmp);
    }

}
