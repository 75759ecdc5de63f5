/*
 * Holds a user's fingerprint templates with their data, each read by index together with its size
 * and quality. It converts to the plain ArgoFpTemplateUserData through toFpTemplateUserData. The
 * nested Builder sets the template type and, per index, the data as bytes or as a hex string along
 * with a quality; build declares IllegalStateException.
 */
package com.valmerel.droid.argo.sdk.api.model.fp;

/**
 * The fingerprint templates of a user with their details.
 */
public interface ArgoFpTemplateUserDataExt {

    int getTemplateCount();

    byte[] getTemplateData(int index) throws IllegalArgumentException;

    String getTemplateDataAsHexString(int index) throws IllegalArgumentException;

    int getTemplateDataSize(int index) throws IllegalArgumentException;

    int getTemplateQuality(int index) throws IllegalArgumentException;

    ArgoFpTemplateType getTemplateType();

    ArgoFpTemplateUserData toFpTemplateUserData();

    interface Builder {

        ArgoFpTemplateUserDataExt build() throws IllegalStateException;

        ArgoFpTemplateUserDataExt.Builder setTemplateType(ArgoFpTemplateType value) throws IllegalArgumentException;

        ArgoFpTemplateUserDataExt.Builder setTemplateData(int index, String templateDataHexString, int quality) throws IllegalArgumentException;

        ArgoFpTemplateUserDataExt.Builder setTemplateData(int index, byte[] templateData, int quality) throws IllegalArgumentException;

    }

}
