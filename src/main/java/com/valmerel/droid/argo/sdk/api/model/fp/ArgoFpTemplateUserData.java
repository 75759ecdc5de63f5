package com.valmerel.droid.argo.sdk.api.model.fp;

/**
 * The fingerprint templates stored for a user.
 */
public interface ArgoFpTemplateUserData {

    int getTemplateCount();

    int getTemplateDataSize(int index) throws IllegalArgumentException;

    int getTemplateQuality(int index) throws IllegalArgumentException;

    ArgoFpTemplateType getTemplateType();

}
