/*
 * Turns a set of PHYs into an integer bit mask, with bit 0 set for LE_1M and bit 1 for LE_2M; any
 * other element adds no bit, so an empty set encodes to 0.
 */
package com.valmerel.io.btle.driver.android.internal.core;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.EBtPhy;

import java.util.Set;

public class AndroidBtDevicePhyMaskEncoder implements ISimpleEncoder<Set<EBtPhy>, Integer> {

    @Override
    public Integer encode(Set<EBtPhy> phySet) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(phySet);

        // The mask is built by OR-ing one bit per recognised PHY, so checking order does not
        // matter; for example {LE_1M, LE_2M} gives 1 | 2 = 3 and {LE_2M} alone gives 2.
        int phyMask = 0;

        boolean contains1M = phySet.contains(EBtPhy.LE_1M);
        if (contains1M) {
            phyMask = phyMask | (1 << 0);
        }

        boolean contains2M = phySet.contains(EBtPhy.LE_2M);
        if (contains2M) {
            phyMask = phyMask | (1 << 1);
        }

        return phyMask;
    }
}
