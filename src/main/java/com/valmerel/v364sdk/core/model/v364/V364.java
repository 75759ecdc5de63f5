/*
 * Holds the platform service and its API client for one V364, which callers reach through the
 * getters. getAddress reads the base address from that service.
 */
package com.valmerel.v364sdk.core.model.v364;

import com.valmerel.v364sdk.core.platformservice.IPlarformApi;
import com.valmerel.v364sdk.core.platformservice.IPlatformService;
import com.valmerel.v364sdk.core.platformservice.iseoplatformservice.IseoPlatformService;
import com.valmerel.v364sdk.services.validationservice.model.IV364;

abstract public class V364 implements IV364 {
    /**
     * A subclass must set both public fields before any getter or getAddress is used.
     */
    public IseoPlatformService iseoPlatformService;
    public IPlarformApi platformApi;

    @Override
    public String getAddress(){
        return iseoPlatformService.getAddressBase();
    }


    public IPlarformApi getiPlarformApi() {
        return platformApi;
    }

    public IPlatformService getiPlatformService() {
        return iseoPlatformService;
    }
}
