/*
 * Default physical layer, plus the bounds and default for the ATT MTU, which starts at its minimum
 * of 23.
 */
package com.valmerel.io.btle.api.core;

public final class BtleCoreConstants {

    public static final EBtPhy DEFAULT_PHY = EBtPhy.LE_1M;

    public static final int ATT_MTU_MIN = 23;
    public static final int DEFAULT_ATT_MTU = ATT_MTU_MIN;
    public static final int ATT_MTU_MAX = 0xFFFF;

    private BtleCoreConstants() {
        super();
    }

}
