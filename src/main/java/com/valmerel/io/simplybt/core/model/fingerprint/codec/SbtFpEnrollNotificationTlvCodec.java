/*
 * Converts between an enrollment notification and an array of sub-TLVs that hold an optional
 * status under tag 1 and an optional template quality under tag 2. Decoding walks the array once
 * and hands each known value to one of the two one-byte field codecs. Encoding builds the array
 * from whichever fields are present. Both directions turn lower-level failures into codec
 * exceptions, so callers only deal with CodecException and IllegalArgumentException.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollStatus;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateQuality;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvArrCodec;

import java.util.ArrayList;
import java.util.List;

public class SbtFpEnrollNotificationTlvCodec extends AbstractSimpleDataCodecSupport
    implements ISbtModelTlvArrCodec<SbtFpEnrollNotification> {

  /**
   * Shared by decode and encode; each turns a TLV value into its model object and back.
   */
  public final SbtFpEnrollStatusCodec statusCodec = new SbtFpEnrollStatusCodec();
  public final SbtFpTemplateQualityCodec templateQualityCodec = new SbtFpTemplateQualityCodec();

  @Override
  public SbtFpEnrollNotification decode(SbtTlv[] tlvArr)
      throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(tlvArr);
    // Both stay null when their tag is absent, so the notification is built with null for any
    // field the array lacked. A repeated tag overwrites the earlier value, so the last occurrence
    // wins.
    SbtFpEnrollStatus status = null;
    SbtFpTemplateQuality templateQuality = null;

    for (int i = 0; i < tlvArr.length; i++) {

      SbtTlv tlv = tlvArr[i];
      if (null == tlv) {
        throw new InvalidInputException("'null' elemement at index: " + i);
      }

      try {

        UBytes valArr = tlv.getValue();
        int tagId = tlv.getTag();
        switch (tagId) {
          case SbtFpTlvCodecConstants.SUB_TAG_ID_NOTIF_STATUS:
            status = statusCodec.decode(valArr);
            break;
          case SbtFpTlvCodecConstants.SUB_TAG_ID_NOTIF_QUALITY:
            templateQuality = templateQualityCodec.decode(valArr);
            break;
          // Unknown tags are skipped, so the array may carry extra sub-TLVs without failing.
          default:
            // ignore
            break;
        }

      } catch (CodecException | RuntimeException e) {
        // Example: a bad value under tag 2 at position 3 is reported with the tag in hex and index
        // 3, and the original exception is kept as the cause.
        String msg =
            "failed to decode element, tag: "
                + HexStringUtils.uint8ToHexString(tlv.getTag())
                + ", index: "
                + i;
        throw new InvalidInputException(msg, e);
      }
    }
    return new SbtFpEnrollNotification(status, templateQuality);
  }

  @Override
  public SbtTlv[] encode(SbtFpEnrollNotification input)
      throws IllegalArgumentException, CodecException {

    ArgUtils.assertNotNull(input);
    List<SbtTlv> tlvsList = new ArrayList<>();

    try {

      // Status is added before quality, so a notification with both encodes as tags 1 then 2. An
      // absent field produces no TLV at all.
      if (input.hasStatus()) {
        SbtFpEnrollStatus status = input.getStatus();
        UBytes valArr = UBytes.createUnsafe(statusCodec.encode(status));
        tlvsList.add(new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_NOTIF_STATUS, valArr));
      }
      if (input.hasTemplateQuality()) {
        SbtFpTemplateQuality quality = input.getTemplateQuality();
        UBytes valArr = UBytes.createUnsafe(templateQualityCodec.encode(quality));
        tlvsList.add(new SbtTlv(SbtFpTlvCodecConstants.SUB_TAG_ID_NOTIF_QUALITY, valArr));
      }
      int numTlvs = tlvsList.size();
      // An input with neither field gives an empty array rather than null.
      return numTlvs == 0 ? new SbtTlv[0] : tlvsList.toArray(new SbtTlv[numTlvs]);

    } catch (RuntimeException e) {
      throw new CodecException("internal encoding error", e);
    }
  }
}
