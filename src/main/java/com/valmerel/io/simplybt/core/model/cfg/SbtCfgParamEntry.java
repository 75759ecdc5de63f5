/*
 * Immutable pairing of a configuration parameter key with its typed value; both parts are
 * required, and the constructor checks each for null before storing anything, so a half-built
 * entry never exists.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtCfgParamEntry extends AbstractSimplePojo
{
    // region PROPERTIES
    private final SbtCfgParamKey key;
    private final SbtCfgParamTypedValue value;
    // endregion

    public SbtCfgParamEntry(SbtCfgParamKey key, SbtCfgParamTypedValue value) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(key);
        ArgUtils.assertNotNull(value);
        this.key = key;
        this.value = value;
    }

    // region GETTERS
    public SbtCfgParamKey getKey() {
        return key;
    }

    public SbtCfgParamTypedValue getValue() {
        return value;
    }
    // endregion
}
