/*
 * Immutable unsigned 8-bit group number for configuration parameters, ordered numerically and
 * printed as hexadecimal.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtCfgParamGroup extends AbstractSimplePojo implements Comparable<SbtCfgParamGroup>
{
    // region COMPARABLE
    @Override
    public int compareTo(SbtCfgParamGroup o) {
        // Null ranks below every group, the same null ordering used by SbtTimestamp and
        // SbtCfgParamKey.
        if (o == null) return 1;
        return Integer.compare(this.value, o.value);
    }
    // endregion

    // region VALUE
    private final int value;

    public SbtCfgParamGroup(int value) throws IllegalArgumentException {
        // Values outside the unsigned 8-bit range are rejected before assignment.
        ArgUtils.assertUInt8(value); this.value = value;
    }

    public int getValue() {
        return value;
    }
    // endregion

    // region TO STRING
    @Override public String toString() {
        return HexStringUtils.uint8ToHexString(value);
    }
    // endregion
}
