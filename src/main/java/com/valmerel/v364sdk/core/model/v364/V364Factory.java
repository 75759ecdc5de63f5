/*
 * Declares the one factory method that builds a V364 from an address.
 */
package com.valmerel.v364sdk.core.model.v364;

import com.valmerel.v364sdk.core.platformservice.PlatformException;

abstract public class V364Factory {

    public abstract V364 getV364(String address) throws PlatformException;

}
