/*
 * Carries the result of a read of typed parameter keys: the keys received, a count of unsupported
 * entries and a count still remaining. The array, but not its elements, is cloned both in the
 * constructor and in getParamKeys.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtCfgParamKeysReadResponse extends AbstractComplexPojo {

    private final SbtCfgParamTypedKey[] paramKeys;
    private final int remaining;
    private final int unsupported;

    /**
     * The arguments come as unsupported and then remaining, the reverse of the field order.
     * Remaining must pass the 16-bit check and unsupported the unsigned check, and a null array
     * also throws IllegalArgumentException.
     */
    public SbtCfgParamKeysReadResponse(SbtCfgParamTypedKey[] paramKeys, int unsupported, int remaining) throws IllegalArgumentException {
        ArgUtils.assertUInt16(remaining);
        ArgUtils.assertUInt(unsupported);
        ArgUtils.assertArrayNotNull(paramKeys);
        this.paramKeys = paramKeys.clone();
        this.remaining = remaining;
        this.unsupported = unsupported;
    }

    public SbtCfgParamTypedKey getParamKey(int index) throws IndexOutOfBoundsException {
        return this.paramKeys[index];
    }

    public SbtCfgParamTypedKey[] getParamKeys() {
        return this.paramKeys.clone();
    }

    public int getParamKeysCount() {
        return this.paramKeys.length;
    }

    public int getRemaining() {
        return this.remaining;
    }

    /**
     * Adds unsupported entries to the returned keys, e.g. 3 keys and 2 unsupported give 5
     * transferred.
     */
    public int getTransferred() {
        return this.unsupported + this.paramKeys.length;
    }

    public int getUnsupported() {
        return this.unsupported;
    }

}
