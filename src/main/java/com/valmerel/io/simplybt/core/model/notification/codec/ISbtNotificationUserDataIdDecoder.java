package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationRawData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;

/**
 * Decodes the user id carried by a notification's raw data (PIN, RFID or fingerprint user).
 */
public interface ISbtNotificationUserDataIdDecoder {

    SbtNotificationUserIdData decode(SbtNotificationRawData data) throws IllegalArgumentException, CodecException;

}
