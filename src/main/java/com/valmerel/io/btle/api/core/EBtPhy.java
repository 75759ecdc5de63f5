/*
 * Lists the two LE PHY variants, LE_1M and LE_2M, and builds an EnumSet from any number of them.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Bluetooth LE physical layer variants.
 */
public enum EBtPhy {
    LE_1M, LE_2M;

    public static Set<EBtPhy> createSet(EBtPhy... phys) {
        ArgUtils.assertArrayNotNull(phys);
        // EnumSet.copyOf needs at least one element when given a plain Collection, so an empty
        // array is handled separately. Duplicate entries collapse into one.
        if (phys.length == 0) {
            return EnumSet.noneOf(EBtPhy.class);
        }
        return EnumSet.copyOf(Arrays.asList(phys));
    }
}
