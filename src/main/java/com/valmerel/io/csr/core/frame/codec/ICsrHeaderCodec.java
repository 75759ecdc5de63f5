/*
 * Declares the CSR header codec contract: a fixed-size encoding in the common byte order, with a
 * one-byte CRC and a flags byte of three used bits.
 */
package com.valmerel.io.csr.core.frame.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.frame.CsrHeader;

public interface ICsrHeaderCodec extends IFixedSizeDataCodec<CsrHeader> {
    int CRC_SIZE = 1;
    /**
     * Six bytes in all: flags, class id and command id at one byte each, a two-byte payload length
     * and the one-byte CRC.
     */
    int ENC_DATA_SIZE = 6;

    EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    /**
     * Bits 3 to 7 of the flags byte are reserved; only bits 0 to 2 carry the response, busy and
     * error flags.
     */
    int FLAGS_RFU_MASK = 0b1111_1000;
    int FLAG_INDEX_RESPONSE = 0;
    int FLAG_INDEX_BUSY = 1;
    int FLAG_INDEX_ERROR = 2;

}
