/*
 * Declares checks and construction for gateway Bluetooth addresses, taking either raw bytes or a
 * string.
 */
package com.valmerel.droid.argo.sdk.api.model.gw;

public interface ArgoGwAddressFactory {

    boolean isValidBtAddress(byte[] addr);

    boolean isValidBtAddress(String addr);

    ArgoGwBtAddress createBtAddress(byte[] addr);

    ArgoGwBtAddress createBtAddress(String addr);

}
