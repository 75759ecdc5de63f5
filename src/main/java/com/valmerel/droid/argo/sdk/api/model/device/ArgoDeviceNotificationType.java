package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * What a lock notification reports: configuration or white list changes, added or duplicate credentials, fingerprint enrollment steps.
 */
public enum ArgoDeviceNotificationType {
    CFG_CHANGED,
    WL_CHANGED,
    WL_ADD_PIN,
    WL_ADD_RFID,
    WL_ADD_FINGERPRINT,
    WL_DUP_PIN,
    WL_DUP_RFID,
    WL_DUP_FINGERPRINT,
    FINGERPRINT_ENROLL_START,
    FINGERPRINT_ENROLL_STEP,
    FINGERPRINT_ENROLL_END
}
