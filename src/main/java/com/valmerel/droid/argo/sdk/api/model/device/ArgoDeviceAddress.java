package com.valmerel.droid.argo.sdk.api.model.device;

/**
 * The Bluetooth address of an Argo device.
 */
public interface ArgoDeviceAddress {

    byte[] getAsByteArr();

    String getAsHexString();

}
