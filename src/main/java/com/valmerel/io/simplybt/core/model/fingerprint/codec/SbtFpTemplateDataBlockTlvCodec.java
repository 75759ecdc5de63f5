/*
 * Converts between a template data block and the sub-TLVs that carry it: the template ID under tag
 * 1, a 16-bit data offset under tag 2 and the raw data bytes under tag 3. Decoding scans the array
 * once and keeps the last value of each known tag. It then requires the ID and the offset, while
 * the data bytes are optional and default to an empty array. Encoding always writes the ID and
 * offset first and appends the data TLV only when the block has data, so decode and encode agree
 * on which parts may be missing.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.common.SbtUInt16Codec;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;

public class SbtFpTemplateDataBlockTlvCodec extends AbstractSimpleDataCodecSupport
    implements ISbtModelTlvArrCodec<SbtFpTemplateDataBlock> {

  public final SbtUInt16Codec uInt16Codec = new SbtUInt16Codec();
  public final SbtFpTemplateIdCodec templateIdCodec = new SbtFpTemplateIdCodec();

  @Override
  public SbtFpTemplateDataBlock decode(SbtTlv[] tlvArr)
      throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(tlvArr);
    // Starts empty rather than null, so a block without a data TLV still gets a non-null array.
    UBytes dataBlock = UBytes.EMPTY;
    SbtFpTemplateId templateId = null;
    // Boxed so that null can mark an absent offset TLV; a decoded offset of 0 still counts as
    // present.
    Integer dataOffset = null;

    for (int i = 0; i < tlvArr.length; i++) {

      SbtTlv tlv = tlvArr[i];
      if (null == tlv) {
        throw new InvalidInputException("'null' elemement at index: " + i);
      }

      try {

        UBytes valArr = tlv.getValue();
        int tagId = tlv.getTag();
        switch (tagId) {
          case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_ID:
            templateId = templateIdCodec.decode(valArr);
            break;
          case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_OFFSET:
            dataOffset = uInt16Codec.decode(valArr);
            break;
          case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_DATA:
            // The data bytes are taken as they stand, with no length check made here.
            dataBlock = valArr;
            break;
          default:
            // ignore
            break;
        }

      } catch (CodecException | RuntimeException e) {
        String msg =
            "failed to decode element, tag: "
                + HexStringUtils.uint8ToHexString(tlv.getTag())
                + ", index: "
                + i;
        throw new InvalidInputException(msg, e);
      }
    }
    // Checked only after the loop, so ID and offset may appear in any order. A missing one is
    // reported by its tag number, e.g. 'mandatory sub-TLV missing: 2' for the offset.
    if (null == templateId) {
      throw new InvalidInputException(
          "mandatory sub-TLV missing: " + SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_ID);
    }
    if (null == dataOffset) {
      throw new InvalidInputException(
          "mandatory sub-TLV missing: " + SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_OFFSET);
    }
    return new SbtFpTemplateDataBlock(templateId, dataOffset, dataBlock);
  }

  @Override
  public SbtTlv[] encode(SbtFpTemplateDataBlock input) throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(input);
    try {

      SbtFpTemplateId templateId = input.getTemplateId();
      UBytes encoded = UBytes.createUnsafe(templateIdCodec.encode(templateId));
      SbtTlv templateIdTlv = new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_ID, encoded);

      // The offset is written through the same uint16 codec used to read it, keeping both
      // directions on one byte layout.
      int uint16 = input.getDataOffset();
      encoded = UBytes.createUnsafe(uInt16Codec.encode(uint16));
      SbtTlv offsetTlv = new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_OFFSET, encoded);

      // Without data the result has two TLVs and with data three, always in tag order 1, 2, 3.
      if (input.hasData()) {
        encoded = input.getDataBlock();
        SbtTlv dataTlv = new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_EXT_DATA, encoded);
        return new SbtTlv[] {templateIdTlv, offsetTlv, dataTlv};
      }
      return new SbtTlv[] {templateIdTlv, offsetTlv};

    } catch (RuntimeException e) {
      throw new CodecException("internal encoding error", e);
    }
  }
}
