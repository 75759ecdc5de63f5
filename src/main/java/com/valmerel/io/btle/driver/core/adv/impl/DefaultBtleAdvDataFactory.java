/*
 * Builds advertising-data wrappers that all share this factory's codec provider. It also hands out
 * one ISEO service-data helper that uses that helper's default codec.
 */
package com.valmerel.io.btle.driver.core.adv.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.driver.core.adv.IBtleAdvDataFactory;
import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;

public class DefaultBtleAdvDataFactory implements IBtleAdvDataFactory {

    public final IBtleAdvDataCodecProvider codecProvider;
    public final DefaultBtleIseoAdvServiceDataUtils iseoAdvServiceDataUtils;

    public DefaultBtleAdvDataFactory(IBtleAdvDataCodecProvider codecProvider) throws IllegalArgumentException {
        ArgUtils.assertNotNull(codecProvider);
        this.codecProvider = codecProvider;
        // Created once per factory; every getIseoAdvServiceDataUtils call returns this same
        // instance.
        this.iseoAdvServiceDataUtils = new DefaultBtleIseoAdvServiceDataUtils();
    }

    @Override
    public IBtleAdvData createAdvData(UBytes advData) throws IllegalArgumentException {
        // No decoding happens here, and a null advData is rejected by the wrapper constructor's
        // null check.
        return new DefaultBtleAdvData(advData, codecProvider);
    }

    @Override
    public IBtleIseoAdvServiceDataUtils getIseoAdvServiceDataUtils() {
        return iseoAdvServiceDataUtils;
    }

    @Override
    public IBtleAdvDataCodecProvider getAdvDataCodecProvider() {
        return this.codecProvider;
    }
}
