/*
 * Converts an SbtTpPassageModeSchedule to and from a fixed 8-byte record. The record is a uint16
 * carrying the enabled flag and the weekdays, then an activation block and a deactivation block of
 * three bytes each (a mode byte, then a time in two bytes). doDecode and doEncode handle the
 * fields in the same order and with the same bit positions, so a change to one must be mirrored in
 * the other. The flag and weekday layout matches the time ranges in SbtTimeProfileCodec.
 */
package com.valmerel.io.simplybt.core.model.tp.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPassageModeSchedule;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPmsActivationMode;
import com.valmerel.io.simplybt.core.model.tp.SbtTpPmsDeactivationMode;
import com.valmerel.io.simplybt.core.model.tp.SbtTpTime;
import com.valmerel.io.simplybt.core.model.tp.SbtTpWeekdays;

public class SbtTpPassageModeScheduleCodec
extends AbstractFixedSizeDataCodec<SbtTpPassageModeSchedule> {

    /**
     * Two bytes of flags and weekdays, plus 3 bytes each for activation and deactivation (mode
     * byte and two time bytes), makes 8.
     */
    public static final int ENC_DATA_SIZE = 8;

    public static final int FLAG_INDEX_ENABLED = 15;

    public static final int VALUE_MASK_WEEKDAYS = 0x7F; // uint16

    /**
     * The mode occupies bits 5-7 of its byte: decode shifts right by UINT8_OFFSET_MODE and then
     * masks with VALUE_MASK_MODE. Mode 3 is stored as 3<<5 = 0x60 and read back as (0x60>>5)&0x07
     * = 3.
     */
    public static final int VALUE_MASK_MODE = 0x07; // uint8
    public static final int UINT8_OFFSET_MODE = 5;

    public static final EByteOrder BYTE_ORDER
            = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public SbtTpPassageModeScheduleCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final SbtTpPassageModeSchedule doDecode(
            IByteArrDecoder decoder) {
        // uint16: bit 15 enabled, bits 0-6 weekdays;
        // activation and deactivation: uint8 mode (bits 5-7),
        // then a 12-bit time in two bytes (high byte first)
        final SbtTpPassageModeSchedule.Builder builder
                = new SbtTpPassageModeSchedule.Builder();
        int flags = decoder.readUInt16(BYTE_ORDER);
        builder.setEnabled(BitUtils.isBitSet(flags,
                FLAG_INDEX_ENABLED));
        builder.setWeekdays(new SbtTpWeekdays(flags
                & VALUE_MASK_WEEKDAYS));
        // The low five bits of the mode byte are ignored on decode.
        int tmp0 = decoder.readUInt8();
        int mode = (tmp0 >> UINT8_OFFSET_MODE) & VALUE_MASK_MODE;
        builder.setActivationMode(new SbtTpPmsActivationMode(mode));
        int tmp1 = decoder.readUInt8();
        int tmp2 = decoder.readUInt8();
        // Only the low nibble of the high byte is kept, so the decoded time has at most 12 bits;
        // bytes 0x02 0xBC give 0x2BC.
        int time = ((tmp1 & 0x0F) << 8) | (tmp2 & 0xFF);
        builder.setActivationTime(new SbtTpTime(time));
        // The deactivation block repeats the activation layout using the next three bytes.
        tmp0 = decoder.readUInt8();
        mode = (tmp0 >> UINT8_OFFSET_MODE) & VALUE_MASK_MODE;
        builder.setDeactivationMode(new SbtTpPmsDeactivationMode(mode));
        tmp1 = decoder.readUInt8();
        tmp2 = decoder.readUInt8();
        time = ((tmp1 & 0x0F) << 8) | (tmp2 & 0xFF);
        builder.setDeactivationTime(new SbtTpTime(time));
        return builder.build();
    }

    @Override
    public final void doEncode(
            SbtTpPassageModeSchedule schedule,
            IByteArrEncoder encoder) {
        // uint16: bit 15 enabled, bits 0-6 weekdays;
        // activation and deactivation: uint8 mode (bits 5-7),
        // then the time in two bytes (high byte first)
        int tmp = schedule.getWeekdays().getValue();
        if (schedule.isEnabled()) {
            tmp = BitUtils.setBit(tmp, FLAG_INDEX_ENABLED);
        }
        encoder.addUInt16(tmp, BYTE_ORDER);
        // The shift puts the mode in bits 5-7, and the mask drops any bits pushed past bit 7, so
        // only modes 0-7 arrive intact.
        tmp = schedule.getActivationMode().getValue() << UINT8_OFFSET_MODE;
        tmp &= 0xFF;
        encoder.addUInt8(tmp);
        tmp = schedule.getActivationTime().getValue();
        // The high byte goes first; the decoder keeps only its low nibble.
        encoder.addUInt8((tmp >> 8) & 0xFF);
        encoder.addUInt8(tmp & 0xFF);
        // deactivation
        tmp = schedule.getDeactivationMode().getValue() << UINT8_OFFSET_MODE;
        tmp &= 0xFF;
        encoder.addUInt8(tmp);
        tmp = schedule.getDeactivationTime().getValue();
        encoder.addUInt8((tmp >> 8) & 0xFF);
        encoder.addUInt8(tmp & 0xFF);
    }

}
