/*
 * Maps a single sub-TLV to template info and back, where the tag picks the template and the value
 * carries its quality and data size. Tag 3 stands for template 1 and tag 4 for template 2.
 * canDecode and decode share one lookup, so a caller can test a TLV before decoding it. The value
 * is exactly three bytes, a quality byte followed by a 16-bit size in the common default byte
 * order, and parseValue rejects values of any other length. Encoding reverses the tag lookup from
 * the template ID's numeric value.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateInfo;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateQuality;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

public final class SbtFpTemplateInfoModelTlvCodec extends AbstractSimpleDataCodecSupport
    implements ISbtModelTlvCodec<SbtFpTemplateInfo> {

  // quality (uint8) + data size (uint16)
  public static final int VALUE_ENC_DATA_SIZE = 3;

  /**
   * parseValue and encode both use this order, so the 16-bit size round-trips.
   */
  public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

  @Override
  public boolean canDecode(SbtTlv input) throws IllegalArgumentException {
    ArgUtils.assertNotNull(input);
    // True only for tags 3 and 4. Any other tag makes decode fail, so callers holding mixed TLVs
    // should check this first.
    return null != doResolveTemplateId(input);
  }

  @Override
  public SbtFpTemplateInfo decode(SbtTlv input) throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(input);
    SbtFpTemplateId templateId = doResolveTemplateId(input);
    if (null == templateId) {
      throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(input.getTag()));
    }

    SbtFpTemplateInfo.Builder builder = new SbtFpTemplateInfo.Builder();
    builder.setTemplateId(templateId);

    // The template ID is set before parsing, so the builder has all three fields by the time build
    // runs.
    try {
      UBytes value = input.getValue();
      parseValue(value, builder);
      return builder.build();

    } catch (CodecException | IllegalStateException e) {
      // The cause's message is kept in the new message, e.g. 'invalid value - overfull buffer -
      // remaining bytes: 1' for a four-byte value.
      throw new InvalidInputException("invalid value - " + e.getMessage(), e);
    }
  }

  @Override
  public SbtTlv encode(SbtFpTemplateInfo input) throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(input);
    try {

      int tagId;
      SbtFpTemplateId templateId = input.getTemplateId();
      // Only IDs 1 and 2 have a tag; any other ID stops encoding here.
      switch (templateId.getValue()) {
        case 1:
          tagId = SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_T1_INFO;
          break;
        case 2:
          tagId = SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_T2_INFO;
          break;
        default:
          throw new InvalidInputException("unsupported template ID: " + templateId);
      }

      // Quality is written first and the size second, matching the order parseValue reads them.
      IByteArrEncoder encoder = createEncoder();
      encoder.addUInt8(input.getQuality().getValue());
      encoder.addUInt16(input.getDataSize(), BYTE_ORDER);

      UBytes valueArr = encoder.getUBytesArr();
      return new SbtTlv(tagId, valueArr);

    } catch (RuntimeException e) {
      throw new CodecException("internal encoding error", e);
    }
  }

  /**
   * Returns null for unknown tags instead of throwing, which lets canDecode report false.
   */
  private static SbtFpTemplateId doResolveTemplateId(SbtTlv tlv) {
    switch (tlv.getTag()) {
      case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_T1_INFO:
        return SbtFpTemplateId.TEMPLATE_1;
      case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_T2_INFO:
        return SbtFpTemplateId.TEMPLATE_2;
    }
    return null;
  }

  public final void parseValue(UBytes value, SbtFpTemplateInfo.Builder builder) throws CodecException {

    IByteArrDecoder ibaDecoder = createDecoder(value);
    // Checks that the three value bytes are available before any read.
    AbstractSimpleDataDecoderSupport.requireRemaining(ibaDecoder, VALUE_ENC_DATA_SIZE);

    int uint8 = ibaDecoder.readUInt8();
    builder.setQuality(new SbtFpTemplateQuality(uint8));

    int uint16 = ibaDecoder.readUInt16(BYTE_ORDER);
    builder.setDataSize(uint16);

    // Bytes left after the three fields mean the value is longer than the layout, so decoding
    // fails rather than ignoring them.
    if (ibaDecoder.getRemaining() > 0) {
      throw new CodecException("overfull buffer - remaining bytes: " + ibaDecoder.getRemaining());
    }
  }

  /**
   * Sizes the encoder for the three-byte value up front.
   */
  public SbtFpTemplateInfoModelTlvCodec() {
    setInitialEncoderCapacity(VALUE_ENC_DATA_SIZE);
  }
}
