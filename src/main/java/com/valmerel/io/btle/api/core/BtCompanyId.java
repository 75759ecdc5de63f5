/*
 * Wraps a 16-bit company identifier, checked to 0..0xFFFF on construction, so it can be ordered
 * numerically and printed as hex.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class BtCompanyId extends AbstractSimplePojo implements Comparable<BtCompanyId> {

    private final int value;

    @Override
    public int compareTo(BtCompanyId btCompanyId) {
        // A null argument ranks below any instance.
        if (btCompanyId == null) return 1;
        return Integer.compare(this.value, btCompanyId.value);
    }

    public BtCompanyId(int i) throws IllegalArgumentException {
        super();
        // Rejects values outside 0..0xFFFF, so a negative int is never stored.
        ArgUtils.assertUInt16(i);
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return HexStringUtils.uint16ToHexString(value);
    }

}
