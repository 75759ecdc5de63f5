/*
 * Holds Bluetooth constants: the maximum ATT MTU sizes for Bluetooth 5 and Bluetooth 4, and a
 * two-byte value of zeros; the private constructor blocks instantiation.
 */
package com.valmerel.io.simplybt.core.model.bt;

import com.valmerel.iclc.utils.lang.array.UBytes;

public final class SbtBtCoreConstants
{
    // region CONSTANTS
    public static final int BT5_ATT_MTU_MAX = 247;
    public static final int BT4_ATT_MTU_MAX = 23;
    public static final UBytes DISCONNECT_REQUEST_CH_VALUE = UBytes.createUnsafe(new byte[]{(byte) 0x0, (byte) 0x0});
    // endregion

    // region CONSTRUCTOR
    private SbtBtCoreConstants ()
    {

    }
    // endregion
}
