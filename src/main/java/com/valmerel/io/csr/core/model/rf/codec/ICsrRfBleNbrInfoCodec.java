/*
 * Declares a codec for BLE neighbour records that adds a decode method taking a byte decoder
 * directly.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.IStrictDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;

public interface ICsrRfBleNbrInfoCodec
        extends IStrictDataCodec<CsrRfBleNbrInfo> {

    /**
     * Declares both IllegalArgumentException and the checked CodecException, which callers must
     * handle.
     */
    public abstract CsrRfBleNbrInfo decode(final IByteArrDecoder arr_dec)
            throws IllegalArgumentException, CodecException;

}
