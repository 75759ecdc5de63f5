/*
 * Splits a raw notification into its fixed six-byte header and the item bytes that follow, and
 * joins them back together. The three header fields are unsigned 16-bit values in the shared
 * default byte order. The item bytes are kept opaque, for the ID-specific codecs to interpret.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;

public class SbtNotificationRawDataCodec
        extends AbstractSimpleDataCodec<SbtNotificationRawData> {

    // [Notification ID:2][Sent Items:2][Remaining Items:2]
    public static final int MIN_ENC_DATA_SIZE = 6;

    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public SbtNotificationRawDataCodec() {
    }

    @Override
    public final SbtNotificationRawData doDecode(IByteArrDecoder decoder) {

        // A buffer shorter than the header fails here, before any field is read.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);

        int notificationId = decoder.readUInt16(BYTE_ORDER);
        int sentItems = decoder.readUInt16(BYTE_ORDER);
        int remainingItems = decoder.readUInt16(BYTE_ORDER);

        // Everything after the header is taken as item data, so an eight-byte input yields two
        // bytes of items; when nothing is left, the shared empty value is used.
        int itemsDataLen = decoder.getRemaining();
        UBytes itemsData = (itemsDataLen > 0) ? decoder.readUBytes(itemsDataLen) : UBytes.EMPTY;

        return new SbtNotificationRawData(
                new SbtNotificationId(notificationId),
                sentItems, remainingItems,
                itemsData);
    }

    @Override
    public final void doEncode(SbtNotificationRawData notifData, IByteArrEncoder encoder) {

        encoder.addUInt16(notifData.getNotificationId().getValue(), BYTE_ORDER);
        encoder.addUInt16(notifData.getSentItems(), BYTE_ORDER);
        encoder.addUInt16(notifData.getRemainingItems(), BYTE_ORDER);

        // The item bytes are appended with no length prefix; decoding relies on them running to
        // the end of the buffer.
        encoder.addByteArr(notifData.getItemsData());
    }
}
