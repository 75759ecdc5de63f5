/*
 * Converts PIN user-ID notifications between their raw form (a header plus an items byte buffer)
 * and an array of user IDs. It uses the same item layout as the fingerprint variant, but with its
 * own constants. Only notification IDs 4 and 8 are accepted, in either direction. Each item is one
 * WL-ID byte that must equal 3, one length byte, then that many ID bytes. The static per-item
 * methods are driven by decodeUserIdData and encodeUserIdData, which loop with a decoder or
 * encoder from the support base class. Decoded IDs always have type PIN.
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

public class SbtNotificationPinUserIdDataCodec
        extends AbstractSimpleDataCodecSupport
        implements ISbtNotificationUserDataIdDecoder
        , ISimpleCodec<SbtNotificationUserIdData, SbtNotificationRawData> {

    /**
     * Marker byte written before each PIN item; decoding rejects an item that starts with any
     * other value.
     */
    public static final int NOTIF_PIN_WL_ID = 3;

    public SbtNotificationPinUserIdDataCodec() {
    }

    @Override
    public SbtNotificationUserIdData decode(SbtNotificationRawData data)
            throws IllegalArgumentException, CodecException {

        // The null check sits outside the try block, and only runtime failures from the worker are
        // rewrapped as CodecException.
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
     * Reads one item and leaves the decoder just past it. For the bytes 03 02 7f 10 it reads WL-ID
     * 3, length 2 and a two-byte UUID, consuming four bytes. A buffer holding only 03 fails the
     * first check before anything is read.
     */
    public static SbtUserId decodeUserId(IByteArrDecoder decoder) throws CodecException {

        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 2);
        int wlId = decoder.readUInt8();
        if (wlId != NOTIF_PIN_WL_ID) {
            throw new InvalidInputException("unsupported WL-ID: " + wlId);
        }
        SbtUserId.Builder userId = new SbtUserId.Builder();
        userId.setType(SbtUserType.PIN);
        // The length byte is unsigned, giving 0 to 255; the next check makes sure the declared
        // number of ID bytes is present before they are read.
        int idLength = decoder.readUInt8();        
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, idLength);
        
        UBytes idData = decoder.readUBytes(idLength);
        userId.setUuid(new SbtUserUuid(idData));

        return userId.build();
    }

    /**
     * Writes one item in the layout that decodeUserId reads, after refusing any type other than
     * PIN; nothing reaches the encoder for a refused ID.
     */
    public static void encodeUserId(SbtUserId userId, IByteArrEncoder encoder) throws CodecException {

        ArgUtils.assertNotNull(userId);

        SbtUserType type = userId.getType();
        if (!SbtUserType.PIN.equals(type)) {
            throw new InvalidInputException("unsupported type: " + userId.getType());
        }
        encoder.addUInt8(NOTIF_PIN_WL_ID);
        AbstractBytes idData = userId.getUuid().getData();

        encoder.addUInt8(idData.length());
        encoder.addByteArr(idData);
    }

    /**
     * Only the header's sent-items count decides how many items are read, and each call continues
     * where the previous item ended. A sent-items count of zero gives an empty array without
     * decoding any items.
     */
    public final SbtNotificationUserIdData decodeUserIdData(SbtNotificationRawData data) throws CodecException {

        SbtNotificationId notifId = data.getNotificationId();
        ArgUtils.assertNotNull(notifId);
        int notifIdVal = notifId.getValue();

        boolean pinNotification = ((notifIdVal == 4) ||
                (notifIdVal == 8));

        if (!pinNotification) {
            throw new InvalidInputException("nusupported notification ID: " + notifId);
        }

        IByteArrDecoder decoder = createDecoder(data.getItemsData());

        int sentItems = data.getSentItems();
        SbtUserId[] userIds = new SbtUserId[sentItems];
        for (int i = 0; i < sentItems; i++) {
            // IncompleteInputDataException is caught before the general clause, so a short buffer
            // keeps its incomplete status and gains the item index.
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
     * Reverses decodeUserIdData: the user IDs are written back to back, their count becomes the
     * sent-items value, and the remaining-items count is copied from the input.
     */
    public final SbtNotificationRawData encodeUserIdData(SbtNotificationUserIdData data) throws CodecException {

        SbtNotificationId notifId = data.getNotificationId();
        ArgUtils.assertNotNull(notifId);
        int notifIdVal = notifId.getValue();

        boolean pinNotification = ((notifIdVal == 4) ||
                (notifIdVal == 8));

        if (!pinNotification) {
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
        // The items buffer is taken only after the loop, so a failing item means no raw data is
        // returned.
        UBytes itemsData = encoder.getUBytesArr();

        return new SbtNotificationRawData(
                notifId, userIds.length, data.getRemainingItems(),
                itemsData);
    }
}
