/*
 * Reads and writes a notification ID as a fixed two-byte unsigned value in the byte order shared
 * by the notification codecs; the constructor passes that size to the fixed-size base class.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;

public final class SbtNotificationIdCodec
        extends AbstractFixedSizeDataCodec<SbtNotificationId> {

    public static final int ENC_DATA_SIZE = 2;
    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public SbtNotificationIdCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final SbtNotificationId doDecode(IByteArrDecoder decoder) {
        // readUInt16 yields 0 to 65535, so every two-byte input decodes to an ID.
        int value = decoder.readUInt16(BYTE_ORDER);
        return new SbtNotificationId(value);
    }

    @Override
    public final void doEncode(SbtNotificationId notificationId, IByteArrEncoder encoder) {
        encoder.addUInt16(notificationId.getValue(), BYTE_ORDER);
    }
}
