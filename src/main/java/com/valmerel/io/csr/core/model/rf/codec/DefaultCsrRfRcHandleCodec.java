/*
 * Encodes a handle as an unsigned 16-bit value in the shared default byte order and decodes it
 * back. The 2-byte size is passed to the fixed-size base codec.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;

public class DefaultCsrRfRcHandleCodec
        extends AbstractFixedSizeDataCodec<CsrRfRcHandle> {

    public static final int ENC_DATA_SIZE = 2;

    public static final EByteOrder BYTE_ORDER =
            CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCsrRfRcHandleCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrRfRcHandle doDecode(final IByteArrDecoder dec) {
        // The value is read unsigned, so decoded handles range from 0 to 65535, and a handle must
        // fit in that range to round-trip.
        final int handle = dec.readUInt16(BYTE_ORDER);
        return new CsrRfRcHandle(handle);
    }

    @Override
    public final void doEncode(final CsrRfRcHandle instance,
                               final IByteArrEncoder enc) {

        enc.addUInt16(instance.getValue(), BYTE_ORDER);
    }

}
