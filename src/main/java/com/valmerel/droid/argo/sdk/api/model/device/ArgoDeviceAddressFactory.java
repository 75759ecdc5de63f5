package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * Creates device addresses from their text or byte forms.
 */
public interface ArgoDeviceAddressFactory {

    ArgoDeviceAddress create(String hexString) throws IllegalArgumentException;

    boolean isValid(String hexString);

    boolean isValid(byte[] byteArr);

    ArgoDeviceAddress create(byte[] byteArr) throws IllegalArgumentException;

}
