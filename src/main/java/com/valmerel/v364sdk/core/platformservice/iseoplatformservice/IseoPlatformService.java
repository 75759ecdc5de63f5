/*
 * Holds a checked server address and hands out platform API objects bound to it. setAddress, which
 * the constructor also runs, rejects null, empty, and strings that Utility accepts neither as IPv4
 * nor as a URL. It keeps the result as the base and appends "/api" for requests. Each
 * getPlatformApi call builds a new Soap client from the current address, so a later setAddress
 * affects only APIs created after it.
 */
package com.valmerel.v364sdk.core.platformservice.iseoplatformservice;

import com.valmerel.soap.Soap;
import com.valmerel.v364sdk.core.platformservice.IPlarformApi;
import com.valmerel.v364sdk.core.platformservice.IPlatformService;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.Utility;

public class IseoPlatformService implements IPlatformService {

    private String address = null;
    private String addressBase = null;

    public IseoPlatformService(String address) throws PlatformException {
        setAddress(address);
    }

    private Soap getSoap() {
        return new Soap(getAddress());
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getAddressBase() {
        return addressBase;
    }

    @Override
    public IPlarformApi getPlatformApi() {
        return new IseoPlatformApi(getSoap());
    }

    @Override
    public Boolean isHttps() {
        return Soap.isHttps(addressBase);
    }

    @Override
    public void setAddress(String address) throws PlatformException {
        if (address == null || address.isEmpty()) {
            throw new PlatformException("Address is null or empty");
        }
        if (Utility.isValidIPV4(address) || Utility.isValidURL(address)) {
            if (address.endsWith("/")) {
                //removing optional / from the end of string
                address = address.substring(0, address.length() - 1);
            }
            addressBase = address;
            this.address = addressBase + "/api";
        } else {
            throw new PlatformException("Address not valid");
        }
    }
}
