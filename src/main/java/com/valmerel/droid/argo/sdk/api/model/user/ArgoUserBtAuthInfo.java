package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Bluetooth authentication data of a lock user.
 */
public interface ArgoUserBtAuthInfo {

    ArgoUserExtraPinOptions getExtraPinOptions();

    ArgoUserOptions getOptions();

    boolean hasExtraPin();

    boolean hasExtraPinOptions();

    boolean verifyExtraPin(String extraPin);

}
