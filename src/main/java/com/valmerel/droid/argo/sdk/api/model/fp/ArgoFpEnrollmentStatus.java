package com.valmerel.droid.argo.sdk.api.model.fp;

/**
 * Status of a fingerprint enrollment step.
 */
public enum ArgoFpEnrollmentStatus {
    ERROR_NONE,
    TOUCH_NEEDED,
    RELEASE_NEEDED,
    TEMPLATE_ACQUIRED,
    ERROR_GENERIC,
    ERROR_QUALITY,
    ERROR_SIMILAR,
    ERROR_TIMEOUT,
    ERROR_ABORTED
}
