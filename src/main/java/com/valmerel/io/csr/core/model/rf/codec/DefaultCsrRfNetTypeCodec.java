/*
 * Encodes a network type as a single unsigned byte and decodes it back, so decoded values range
 * from 0 to 255. The size of 1 is passed to the fixed-size base codec.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;

public class DefaultCsrRfNetTypeCodec
        extends AbstractFixedSizeDataCodec<CsrRfNetType> {

    public static final int ENC_DATA_SIZE = 1;

    public DefaultCsrRfNetTypeCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrRfNetType doDecode(final IByteArrDecoder dec) {
        // The byte is read unsigned, so 0xFF gives 255, not -1.
        final int value = dec.readUInt8();

        return new CsrRfNetType(value);
    }

    @Override
    public final void doEncode(final CsrRfNetType instance,
                               final IByteArrEncoder enc) {

        enc.addUInt8(instance.getValue());
    }

}
