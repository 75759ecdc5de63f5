/*
 * Converts an SbtVfuProfile to and from a fixed three-byte form. The first byte is reserved and
 * must be zero. It is followed by a 16-bit word that holds the enabled flag in bit 15, the
 * time-unit code in bits 13 and 14, and the validity value in bits 0 to 12. Both directions use
 * the shared default byte order from SbtCommonCodecConstants.
 */
package com.valmerel.io.simplybt.core.model.vfu.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuTimeUnit;

import lombok.SneakyThrows;

public class SbtVfuProfileCodec extends AbstractFixedSizeDataCodec<SbtVfuProfile>{

    public static final int RFU_VALUE = 0x00;
    public static final int FLAG_INDEX_ENABLED = 15;
    public static final int VALUE_MASK_VALIDITY_VALUE = 0x1FFF;
    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
    public static final int VALUE_OFFSET_TIME_UNIT = 13;
    public static final int VALUE_MASK_TIME_UNIT = 3;
    public static final int ENC_DATA_SIZE = 3;

    public SbtVfuProfileCodec(){
        super(ENC_DATA_SIZE);
    }

    @Override
    @SneakyThrows
    public final SbtVfuProfile doDecode(final IByteArrDecoder decoder) {
        // A nonzero reserved byte is rejected as invalid input before any profile field is read.
        final int rfuValue = decoder.readUInt8();
        if(rfuValue!=RFU_VALUE){
            throw new InvalidInputException("got rfu value: "+rfuValue);
        }

        SbtVfuProfile.Builder builder = new SbtVfuProfile.Builder();
        final int dataVal = decoder.readUInt16(BYTE_ORDER);
        builder.setEnabled(BitUtils.isBitSet(dataVal, FLAG_INDEX_ENABLED));
        // Shifting by 13 and masking with 3 isolates bits 13 and 14. Because the value is masked
        // the same way, decoded data always passes the Builder's checks.
        builder.setValidityTimeUnit(new SbtVfuTimeUnit((dataVal >> VALUE_OFFSET_TIME_UNIT) & VALUE_MASK_TIME_UNIT));
        builder.setValidityValue(dataVal & VALUE_MASK_VALIDITY_VALUE);
        return builder.build();
    }

    @Override
    public final void doEncode(final SbtVfuProfile sbtVfuProfile, final IByteArrEncoder encoder) {
        // Example: enabled, HOURS (2) and value 100 give (2 << 13) | 100 = 0x4064, and setting bit
        // 15 then yields 0xC064. The OR stays inside its field because Builder-made profiles keep
        // the value below 0x2000.
        int codeVal = (sbtVfuProfile.getValidityTimeUnit().getValue() << VALUE_OFFSET_TIME_UNIT) | (sbtVfuProfile.getValidityValue());
        if(sbtVfuProfile.isEnabled()){
            codeVal = BitUtils.setBit(codeVal, FLAG_INDEX_ENABLED);
        }
        encoder.addUInt8(RFU_VALUE);
        encoder.addUInt16(codeVal,BYTE_ORDER);
    }
}
