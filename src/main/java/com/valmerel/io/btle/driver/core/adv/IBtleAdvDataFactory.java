/*
 * Declares a factory that turns raw bytes into advertisement data, signalling bad input with
 * IllegalArgumentException, and that also hands out a codec provider and a service-data utility
 * object.
 */
package com.valmerel.io.btle.driver.core.adv;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;

public interface IBtleAdvDataFactory
{
    IBtleAdvData createAdvData( final UBytes data ) throws IllegalArgumentException;

    IBtleAdvDataCodecProvider getAdvDataCodecProvider();

    IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils();
}
