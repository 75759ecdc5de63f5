package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Public key of a Bluetooth lock user.
 */
public interface ArgoUserPublicKey {

    byte[] getAsByteArr();

    String getAsHexString();

}
