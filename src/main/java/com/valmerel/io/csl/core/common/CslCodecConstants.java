/*
 * Collects fixed settings for the codec checksums and byte order. It holds start values and
 * bit-reversal flags for CRC-32, CRC-16 and CRC-8, and polynomials for CRC-32 and CRC-8.
 * Big-endian is the default byte order.
 */
package com.valmerel.io.csl.core.common;

import com.valmerel.iclc.utils.lang.EByteOrder;

/**
 * Core codec constants.
 */
public final class CslCodecConstants {
    public static final long CRC32_POLY = 0x04c11db7;
    /**
     * The L suffix is needed here: as an int literal this value is -1, and widening it would set
     * all 64 bits instead of only the low 32.
     */
    public static final long CRC32_INITIAL_VALUE = 0xffffffffL;
    public static final boolean CRC32_REVERSE = true;

    public static final int CRC16_INITIAL_VALUE = 0xffff;
    public static final boolean CRC16_REVERSE = true;

    public static final int CRC8_POLY = 0x31;
    public static final int CRC8_INITIAL_VALUE = 0x00;
    public static final boolean CRC8_REVERSE = true;

    public static final EByteOrder DEFAULT_BYTE_ORDER = EByteOrder.BIG_ENDIAN;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @see CslCodecConstants.
     */
    private CslCodecConstants() {
    }
}
