/*
 * Wraps an IseoPlatformService as a V364, filling both inherited fields in its constructor.
 */
package com.valmerel.v364sdk.core.model.v364.impl;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.platformservice.iseoplatformservice.IseoPlatformService;

class IseoV364 extends V364 {

    public IseoV364(IseoPlatformService iseoPlatformService) {
        this.iseoPlatformService = iseoPlatformService;
        // The API client is taken from the given service, so getiPlarformApi returns the client
        // that this service supplies.
        this.platformApi = iseoPlatformService.getPlatformApi();
    }
}
