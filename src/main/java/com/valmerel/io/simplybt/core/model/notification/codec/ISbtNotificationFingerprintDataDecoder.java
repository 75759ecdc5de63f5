package com.valmerel.io.simplybt.core.model.notification.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationFingerprintData;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationTlvData;

/**
 * Decodes the fingerprint data of a notification.
 */
public interface ISbtNotificationFingerprintDataDecoder {

    SbtNotificationFingerprintData decode(SbtNotificationTlvData data) throws IllegalArgumentException, CodecException;

}
