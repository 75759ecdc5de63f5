package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;

/**
 * Decodes the TLV data of a notification.
 */
public interface ISbtNotificationTlvDataDecoder {

    SbtNotificationTlvData decode(SbtNotificationRawData data) throws IllegalArgumentException, CodecException;

}
