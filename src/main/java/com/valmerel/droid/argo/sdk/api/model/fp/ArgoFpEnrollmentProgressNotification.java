package com.valmerel.droid.argo.sdk.api.model.fp;

/**
 * A step of a fingerprint enrollment in progress.
 */
public interface ArgoFpEnrollmentProgressNotification {

    ArgoFpEnrollmentStatus getStatus();

    Integer getTemplateQuality();

    boolean hasStatus();

    boolean hasTemplateQuality();

}
