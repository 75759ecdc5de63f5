/*
 * Pairs a parameter type with a parameter key, and this pair is the element type held by
 * SbtCfgParamKeysReadResponse.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtCfgParamTypedKey extends AbstractSimplePojo {

    private final SbtCfgParamType type;
    private final SbtCfgParamKey key;

    /**
     * A null type or a null key throws IllegalArgumentException before any field is set.
     */
    public SbtCfgParamTypedKey(SbtCfgParamType type, SbtCfgParamKey key) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type);
        ArgUtils.assertNotNull(key);
        this.type = type;
        this.key = key;
    }

    public SbtCfgParamKey getKey() {
        return this.key;
    }

    public SbtCfgParamType getType() {
        return this.type;
    }

}
