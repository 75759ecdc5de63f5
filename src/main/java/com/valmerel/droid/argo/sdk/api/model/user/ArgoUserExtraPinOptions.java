/*
 * Holds two flags that say whether a user's extra PIN is required at login and at open, set
 * through the nested Builder.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Extra options of a PIN user.
 */
public interface ArgoUserExtraPinOptions {

    boolean isRequiredForLogin();

    boolean isRequiredForOpen();

    interface Builder {

        ArgoUserExtraPinOptions build();

        Builder setRequiredForLogin(boolean extraPinRequired);

        Builder setRequiredForOpen(boolean extraPinRequired);

    }

}
