/*
 * Builds a V364 for an address by creating a new IseoPlatformService for it and wrapping that
 * service in an IseoV364.
 */
package com.valmerel.v364sdk.core.model.v364.impl;

import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.iseoplatformservice.IseoPlatformService;

public class IseoV364Factory extends V364Factory {

    @Override
    public V364 getV364(String address) throws PlatformException {
        // Each call creates its own service. The declared PlatformException can come only from
        // this constructor, since nothing else in the method throws it.
        IseoPlatformService iseoPlatformService = new IseoPlatformService(address);
        return new IseoV364(iseoPlatformService);
    }
}
