/*
 * Declares a network MAC address that can be read as bytes or as hexadecimal text.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwNetMacAddress {

    byte[] getAsByteArr();

    String getAsHexString();

}
