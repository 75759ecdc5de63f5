/*
 * Holds the checksum parameters for CSR frames: the CRC-8 settings used for the header and the
 * CRC-16 settings used for the payload, whose byte order follows the shared codec default.
 */
package com.valmerel.io.csr.core.frame.codec;

import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;

public final class CsrFrameCrcConstants {
    public static final int CRC8_POLY = 0x31; // poly = (1 << 5) + (1 << 4) + 1
    public static final int CRC8_INITIAL_VALUE = 0x00;
    public static final boolean CRC8_REVERSE = true;
    public static final int CRC16_INITIAL_VALUE = 0xFFFF;
    public static final boolean CRC16_REVERSE = true;
    public static final EByteOrder CRC16_BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    private CsrFrameCrcConstants() {
    }
}
