/*
 * Declares a gateway Bluetooth address that can be read as bytes or as hexadecimal text.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwBtAddress {

    byte[] getAsByteArr();

    String getAsHexString();

}
