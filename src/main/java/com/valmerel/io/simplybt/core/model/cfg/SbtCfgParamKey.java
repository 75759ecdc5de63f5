/*
 * Immutable unsigned 16-bit identifier for a configuration parameter, compared by numeric value
 * and printed with HexStringUtils.uint16ToHexString.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtCfgParamKey extends AbstractSimplePojo implements Comparable<SbtCfgParamKey>
{
    // region COMPARABLE
    @Override
    public int compareTo(SbtCfgParamKey o) {
        // A null argument sorts first, since any key compares greater than null.
        if (o == null) return 1;
        return Integer.compare(this.value, o.value);
    }
    // endregion

    // region PROPERTIES
    private final int value;

    public SbtCfgParamKey(int value) throws IllegalArgumentException {
        // The range is validated before storing, so every key's value fits in two bytes.
        ArgUtils.assertUInt16(value); this.value = value;
    }

    public int getValue() {
        return value;
    }
    // endregion

    // region TO STRING
    @Override public String toString() {
        return HexStringUtils.uint16ToHexString(value);
    }
    // endregion
}
