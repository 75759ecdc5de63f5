/*
 * Converts between a notification whose items are generic TLV records and a fingerprint
 * notification that carries enroll notifications, in both directions. Each enroll notification
 * travels as one outer TLV with tag 128, and that TLV's value is itself an encoded TLV array. The
 * TLV array codec reads and writes the nested array, and the enroll codec maps its items to and
 * from one enroll notification. The notification ID and remaining-items count pass through
 * unchanged. The public decode and encode methods check for null and turn unexpected runtime
 * failures into CodecException.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.fingerprint.codec.SbtFpEnrollNotificationTlvCodec;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationFingerprintData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

import java.util.ArrayList;
import java.util.List;

public class SbtNotificationFingerprintDataCodec
        extends AbstractSimpleDataCodecSupport
        implements ISbtNotificationFingerprintDataDecoder
        , ISimpleCodec<SbtNotificationFingerprintData, SbtNotificationTlvData> {

    /**
     * Both helper codecs are created once per instance and are shared by decoding and encoding;
     * the outer codec keeps no other state.
     */
    public final SbtTlvArrayCodec tlvArrayCodec;
    public final SbtFpEnrollNotificationTlvCodec fpEnrollTlvCodec;

    public SbtNotificationFingerprintDataCodec() {
        tlvArrayCodec = new SbtTlvArrayCodec();
        fpEnrollTlvCodec = new SbtFpEnrollNotificationTlvCodec();
    }

    @Override
    public SbtNotificationFingerprintData decode(SbtNotificationTlvData data)
            throws IllegalArgumentException, CodecException {

        // The null check runs outside the try block, so its failure is not rewrapped as a
        // CodecException.
        ArgUtils.assertNotNull(data);

        try {
            return decodeFingerprintData(data);

        } catch (RuntimeException ex) {
            throw new CodecException("internal decoding error", ex);
        }
    }

    @Override
    public SbtNotificationTlvData encode(SbtNotificationFingerprintData data)
            throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);

        try {
            return encodeFingerprintData(data);

        } catch (RuntimeException ex) {
            throw new CodecException("internal encoding error", ex);
        }
    }

    /**
     * Walks the top-level TLV items in order. The value of an item with tag 128 is decoded into
     * sub-TLVs and then into one enroll notification, which is appended to the result.
     */
    public final SbtNotificationFingerprintData decodeFingerprintData(SbtNotificationTlvData notifData)
            throws CodecException {

        //
        // Decode TLV items into enroll notifications:
        //

        SbtFpEnrollNotification[] enrollNotifs;

        SbtTlv[] tlvItems = notifData.getTlvItems();
        if (tlvItems.length > 0) {
            List<SbtFpEnrollNotification> list = new ArrayList<>();
            for (int i = 0; i < tlvItems.length; i++) {
                try {
                    // Items whose tag is not 128 are skipped without error, so three input items
                    // of which only one has tag 128 give a one-element result.
                    SbtTlv tlvItem = tlvItems[i];
                    // enroll notification TLV tag
                    if (tlvItem.getTag() == 128) {
                        UBytes tlvValue = tlvItem.getValue();
                        SbtTlv[] subTlvItems = tlvArrayCodec.decode(tlvValue);

                        SbtFpEnrollNotification enrollNotif = fpEnrollTlvCodec.decode(subTlvItems);
                        list.add(enrollNotif);
                    }
                } catch (CodecException | RuntimeException ex) {
                    // A failure in an item, whether from a codec or a runtime error, is reported
                    // with the index of the top-level item, and skipped items are counted in that
                    // index.
                    throw new InvalidInputException("invalid TLV item at index: " + i, ex);
                }
            }
            enrollNotifs = list.toArray(new SbtFpEnrollNotification[list.size()]);
        } else {
            enrollNotifs = new SbtFpEnrollNotification[0];
        }

        return new SbtNotificationFingerprintData(
                notifData.getNotificationId(), notifData.getRemainingItems(),
                enrollNotifs
        );
    }

    /**
     * Builds one tag-128 TLV per enroll notification and keeps their order, so the output item
     * count equals the notification count.
     */
    public final SbtNotificationTlvData encodeFingerprintData(SbtNotificationFingerprintData data)
            throws CodecException {

        //
        // Encode notifications as TLV items:
        //

        SbtTlv[] tlvItems;

        SbtFpEnrollNotification[] enrollNotifs = data.getFpEnrollNotifs();
        if (enrollNotifs.length > 0) {

            int numItems = enrollNotifs.length;
            tlvItems = new SbtTlv[numItems];
            for (int i = 0; i < numItems; i++) {
                try {
                    tlvItems[i] = encodeEnrollNotification(enrollNotifs[i]);

                } catch (CodecException | RuntimeException ex) {
                    throw new InvalidInputException("invalid  item at index: " + i, ex);
                }
            }
        } else {
            // An empty notification array maps to the shared empty TLV array rather than a new
            // zero-length one.
            tlvItems = SbtNotificationTlvData.EMPTY_TLV_ITEMS;
        }

        return new SbtNotificationTlvData(
                data.getNotificationId(), data.getRemainingItems(),
                tlvItems
        );
    }

    /**
     * Reverses the decode step: the notification becomes sub-TLVs, the sub-TLV array is serialized
     * to bytes, and those bytes become the value of a single tag-128 TLV.
     */
    public final SbtTlv encodeEnrollNotification(SbtFpEnrollNotification enrollNotif) throws CodecException {

        SbtTlv[] sbtTlvItems = fpEnrollTlvCodec.encode(enrollNotif);

        UBytes tlvValue = UBytes.createUnsafe(tlvArrayCodec.encode(sbtTlvItems));
        // enroll notification TLV tag
        return new SbtTlv(128, tlvValue);
    }
}
