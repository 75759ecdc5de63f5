/*
 * Declares a fixed-size codec for CSR error codes whose encoded form takes two bytes and which
 * reports a CSR class id.
 */
package com.valmerel.io.csr.core.frame.codec;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public interface ICsrErrorCodeCodec extends IFixedSizeDataCodec<CsrErrorCode> {
    int ENC_DATA_SIZE = 2;

    CsrClassId getClassId();
}
