/*
 * Converts between template user data and a flat sub-TLV array that holds the template type under
 * tag 1, a count of infos under tag 2 and one info TLV per template under tag 3 or 4. Decoding
 * feeds each TLV to the matching codec, passes info TLVs to the template info codec when its
 * canDecode accepts them, and collects the results in a builder. After the loop it requires the
 * count TLV and checks it against the number of infos actually built. Encoding writes type, count
 * and infos in that order, so the count always matches the infos that follow it.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.io.codec.number.UInt8Codec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateInfo;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateType;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;

import java.util.ArrayList;
import java.util.List;

public class SbtFpTemplateUserDataTlvCodec extends AbstractSimpleDataCodecSupport
    implements ISbtModelTlvArrCodec<SbtFpTemplateUserData> {

  public final UInt8Codec uInt8Codec = new UInt8Codec();
  public final SbtFpTemplateTypeCodec templateTypeCodec = new SbtFpTemplateTypeCodec();
  public final SbtFpTemplateInfoModelTlvCodec templateInfoCodec =
      new SbtFpTemplateInfoModelTlvCodec();

  @Override
  public SbtFpTemplateUserData decode(SbtTlv[] tlvArr)
      throws IllegalArgumentException, CodecException {

    SbtFpTemplateInfoModelTlvCodec templateInfoCodec = this.templateInfoCodec;
    ArgUtils.assertNotNull(tlvArr);
    SbtFpTemplateUserData.Builder builder = new SbtFpTemplateUserData.Builder();
    // Stays null until a count TLV is seen. If several appear, the last one is used for the check
    // below.
    Integer numInfos = null;

    for (int i = 0; i < tlvArr.length; i++) {

      SbtTlv tlv = tlvArr[i];
      if (null == tlv) {
        throw new InvalidInputException("'null' elemement at index: " + i);
      }

      try {

        UBytes valArr = tlv.getValue();
        int tagId = tlv.getTag();
        switch (tagId) {
          case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_TYPE:
            builder.setTemplateType(templateTypeCodec.decode(valArr));
            break;
          case SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_NUM:
            numInfos = uInt8Codec.decode(valArr);
            break;
          default:
            // Tags other than 1 and 2 go to the info codec, which accepts only 3 and 4; anything
            // else is skipped.
            if (templateInfoCodec.canDecode(tlv))
              builder.addInfo(templateInfoCodec.decode(tlv));
            break;
        }

      } catch (CodecException | RuntimeException e) {
        // Errors from the info codec are wrapped again here, so the message names the outer tag
        // and index while the cause keeps the inner detail.
        String msg =
            "failed to decode element, tag: "
                + HexStringUtils.uint8ToHexString(tlv.getTag())
                + ", index: "
                + i;
        throw new InvalidInputException(msg, e);
      }
    }
    if (null == numInfos) {
      throw new InvalidInputException(
          "mandatory sub-TLV missing: " + SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_NUM);
    }
    final SbtFpTemplateUserData data;
    try {
      // Build failures are reported as invalid input rather than escaping as runtime errors.
      data = builder.build();
    } catch (RuntimeException e) {
      throw new InvalidInputException("sub-TLV missing or invalid", e);
    }
    // Example: a count TLV of 2 with only one tag-3 TLV fails with 'number mismatch - num-TLV: 2,
    // infos: 1'.
    if (numInfos != data.getInfoCount()) {
      String msg = "number mismatch - num-TLV: " + numInfos + ", infos: " + data.getInfoCount();
      throw new InvalidInputException(msg);
    }
    return data;
  }

  @Override
  public SbtTlv[] encode(SbtFpTemplateUserData input) throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(input);
    List<SbtTlv> tlvList = new ArrayList<>();

    try {

      SbtFpTemplateType templateType = input.getTemplateType();
      UBytes encoded = UBytes.createUnsafe(templateTypeCodec.encode(templateType));
      tlvList.add(new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_TYPE, encoded));

      SbtFpTemplateInfo[] infoArr = input.getInfoArr();
      // The count goes through the same uint8 codec that decode uses to read it back.
      int uint8 = infoArr.length;
      encoded = UBytes.createUnsafe(uInt8Codec.encode(uint8));
      tlvList.add(new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_FPT_DATA_NUM, encoded));

      // Info TLVs follow in array order. An info with a template ID other than 1 or 2 fails in the
      // info codec's encode.
      for (SbtFpTemplateInfo info : infoArr) {
        tlvList.add(templateInfoCodec.encode(info));
      }
    } catch (RuntimeException e) {
      throw new CodecException("internal encoding error", e);
    }
    return tlvList.toArray(new SbtTlv[tlvList.size()]);
  }
}
