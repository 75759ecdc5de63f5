/*
 * Converts fingerprint template user data, in plain and extended form, in both directions between
 * the Argo API and SimplyBT. It also turns SimplyBT enrollment notifications into Argo progress
 * notifications. All four template conversions declare IllegalArgumentException. The builder
 * factory lets callers assemble extended template user data on the Argo side before unwrapping it.
 */
package com.valmerel.droid.argo.sdk.internal.model.fp;

import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;

/**
 * Adapts fingerprint models between SimplyBT and the Argo API.
 */
public interface IArgoSbtFingerprintModelAdapter {

    ArgoFpTemplateUserDataExt.Builder createFpTemplateUserDataExtBuilder();

    SbtFpTemplateUserData unwrapFpTemplateUserData(ArgoFpTemplateUserData argoValue) throws IllegalArgumentException;

    SbtFpTemplateUserDataExt unwrapFpTemplateUserDataExt(ArgoFpTemplateUserDataExt argoValue) throws IllegalArgumentException;

    /**
     * Notifications go one way only: this interface offers no matching unwrap, and this method
     * declares no IllegalArgumentException.
     */
    ArgoFpEnrollmentProgressNotification wrapFpEnrollNotification(SbtFpEnrollNotification foreignValue);

    ArgoFpTemplateUserData wrapFpTemplateUserData(SbtFpTemplateUserData foreignValue) throws IllegalArgumentException;

    ArgoFpTemplateUserDataExt wrapFpTemplateUserDataExt(SbtFpTemplateUserDataExt foreignValue) throws IllegalArgumentException;

}
