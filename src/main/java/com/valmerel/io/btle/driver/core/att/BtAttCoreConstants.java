/*
 * Holds ATT protocol constants: the little-endian byte order, the minimum and maximum ATT MTU for
 * BR/EDR and LE, the default LE MTU and the PDU signature size.
 */
package com.valmerel.io.btle.driver.core.att;

import com.valmerel.iclc.utils.lang.EByteOrder;

public final class BtAttCoreConstants {

    private BtAttCoreConstants() {}

    public static final EByteOrder BYTE_ORDER = EByteOrder.LITTLE_ENDIAN;

    // ATT core protocol spec constants

    public static final int ATT_MTU_BREDR_MAX = 65535;
    public static final int ATT_MTU_BREDR_MIN = 48;
    public static final int ATT_MTU_LE_MAX = 65535;
    public static final int ATT_MTU_LE_MIN = 23;

    /**
     * The default LE MTU is the LE minimum, 23 bytes.
     */
    public static final int DEFAULT_ATT_MTU_LE = ATT_MTU_LE_MIN;
    public static final int DEFAULT_ATT_PDU_SIGNATURE_SIZE = 12;
}
