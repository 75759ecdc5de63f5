/*
 * Exposes the address settings and API client of a platform service. Setting the address may fail
 * with PlatformException.
 */
package com.valmerel.v364sdk.core.platformservice;

public interface IPlatformService {
    void setAddress(String uuid) throws PlatformException;

    IPlarformApi getPlatformApi();

    Boolean isHttps();

    String getAddress();

    String getAddressBase();
}
