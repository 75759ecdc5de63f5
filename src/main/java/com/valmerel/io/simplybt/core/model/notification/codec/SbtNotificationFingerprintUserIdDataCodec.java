/*
 * Converts fingerprint user-ID notifications between their raw form (a header plus an items byte
 * buffer) and an array of user IDs. Only notification IDs 9 and 10 are accepted, in either
 * direction. Each item in the buffer is one WL-ID byte that must equal 5, one length byte, then
 * that many ID bytes. The static decodeUserId and encodeUserId handle one item, while
 * decodeUserIdData and encodeUserIdData loop over the items with a decoder or encoder from the
 * support base class. Decoded IDs always have type FINGERPRINT.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class SbtNotificationFingerprintUserIdDataCodec
        extends AbstractSimpleDataCodecSupport
        implements ISbtNotificationUserDataIdDecoder
        , ISimpleCodec<SbtNotificationUserIdData, SbtNotificationRawData> {

    /**
     * Marker byte written at the start of each fingerprint item; decoding rejects an item that
     * starts with any other value.
     */
    public static final int NOTIF_FINGERPRINT_WL_ID = 5;

    public SbtNotificationFingerprintUserIdDataCodec() {
    }

    @Override
    public SbtNotificationUserIdData decode(SbtNotificationRawData data)
            throws IllegalArgumentException, CodecException {

        // As in encode, only runtime failures are rewrapped; a CodecException from the worker
        // method passes through as it is.
        ArgUtils.assertNotNull(data);

        try {
            return decodeUserIdData(data);

        } catch (RuntimeException ex) {
            throw new CodecException("internal decoding error", ex);
        }
    }

    @Override
    public SbtNotificationRawData encode(SbtNotificationUserIdData data)
            throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);

        try {
            return encodeUserIdData(data);

        } catch (RuntimeException ex) {
            throw new CodecException("internal encoding error", ex);
        }
    }

    /**
     * Reads one item from the decoder's current position and leaves the decoder just past the ID
     * bytes. For the bytes 05 03 a1 b2 c3 it reads WL-ID 5, length 3 and a three-byte UUID,
     * consuming five bytes.
     */
    public static SbtUserId decodeUserId(IByteArrDecoder decoder) throws CodecException {

        // Two bytes are required up front, for the WL-ID and the length byte, before either is
        // read.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 2);

        int wlId = decoder.readUInt8();
        if (wlId != NOTIF_FINGERPRINT_WL_ID) {
            throw new InvalidInputException("unsupported WL-ID: " + wlId);
        }

        SbtUserId.Builder userId = new SbtUserId.Builder();
        userId.setType(SbtUserType.FINGERPRINT);

        // The length is an unsigned byte, so an ID holds 0 to 255 bytes; the following check makes
        // sure that many bytes remain.
        int idLength = decoder.readUInt8();

        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, idLength);
        UBytes idData = decoder.readUBytes(idLength);
        userId.setUuid(new SbtUserUuid(idData));

        return userId.build();
    }

    /**
     * Writes one item in the same layout that decodeUserId reads. Any type other than FINGERPRINT
     * is refused before anything is written to the encoder.
     */
    public static void encodeUserId(SbtUserId userId, IByteArrEncoder encoder) throws CodecException {

        ArgUtils.assertNotNull(userId);

        SbtUserType type = userId.getType();
        if (!SbtUserType.FINGERPRINT.equals(type)) {
            throw new InvalidInputException("unsupported type: " + userId.getType());
        }

        encoder.addUInt8(NOTIF_FINGERPRINT_WL_ID);

        AbstractBytes idData = userId.getUuid().getData();

        encoder.addUInt8(idData.length());
        encoder.addByteArr(idData);
    }

    /**
     * Only the header's sent-items count decides how many items are read. Each item is decoded
     * from the same decoder, so each read continues where the previous item ended.
     */
    public final SbtNotificationUserIdData decodeUserIdData(SbtNotificationRawData data) throws CodecException {

        SbtNotificationId notifId = data.getNotificationId();
        ArgUtils.assertNotNull(notifId);
        int notifIdVal = notifId.getValue();

        boolean fingerprintNotification = ((notifIdVal == 9) ||
                (notifIdVal == 10));

        if (!fingerprintNotification) {
            throw new InvalidInputException("unsupported notification ID: " + notifId);
        }

        IByteArrDecoder decoder = createDecoder(data.getItemsData());

        int sentItems = data.getSentItems();
        SbtUserId[] userIds = new SbtUserId[sentItems];
        for (int i = 0; i < sentItems; i++) {
            // IncompleteInputDataException is caught first, so a short buffer is still reported as
            // incomplete, with the item index, and is not folded into InvalidInputException.
            try {
                SbtUserId userId = decodeUserId(decoder);
                userIds[i] = userId;

            } catch (IncompleteInputDataException ex) {
                throw new IncompleteInputDataException("incomplete item at index: " + i, ex);

            } catch (CodecException | RuntimeException ex) {
                throw new InvalidInputException("invalid item at index: " + i, ex);
            }
        }

        return new SbtNotificationUserIdData(
                notifId, data.getRemainingItems(),
                userIds);
    }

    /**
     * The sent-items count in the raw result is the number of user IDs written, so two IDs give
     * sentItems 2 and a buffer that holds both items back to back.
     */
    public final SbtNotificationRawData encodeUserIdData(SbtNotificationUserIdData data) throws CodecException {

        SbtNotificationId notifId = data.getNotificationId();
        ArgUtils.assertNotNull(notifId);
        int notifIdVal = notifId.getValue();

        boolean fingerprintNotification = ((notifIdVal == 9) ||
                (notifIdVal == 10));

        if (!fingerprintNotification) {
            throw new InvalidInputException("unsupported notification ID: " + notifId);
        }

        SbtUserId[] userIds = data.getUserIds();

        IByteArrEncoder encoder = createEncoder();
        for (int i = 0, tcount = userIds.length; i < tcount; i++) {
            try {
                encodeUserId(userIds[i], encoder);

            } catch (CodecException | RuntimeException ex) {
                throw new InvalidInputException("invalid user ID at index: " + i, ex);
            }
        }
        // The buffer is taken only after every item has been written, so a failing item means no
        // raw data is produced.
        UBytes itemsData = encoder.getUBytesArr();

        return new SbtNotificationRawData(
                notifId, userIds.length, data.getRemainingItems(),
                itemsData);
    }
}
