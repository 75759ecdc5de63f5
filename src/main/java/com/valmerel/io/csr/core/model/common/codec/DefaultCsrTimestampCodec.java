/*
 * Converts a CsrTimestamp to and from a four-byte unsigned 32-bit integer. It uses the shared CSR
 * byte order, so it stays consistent with the other codecs that read that constant.
 */
package com.valmerel.io.csr.core.model.common.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;

public class DefaultCsrTimestampCodec
        extends AbstractFixedSizeDataCodec<CsrTimestamp> {

    public static final int ENC_DATA_SIZE = 4;
    /**
     * Taken from CsrCommonCodecConstants, so changing the shared default changes this wire format
     * too.
     */
    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final void doEncode(CsrTimestamp timestamp, IByteArrEncoder e) {
        e.addUInt32(timestamp.getValue(), BYTE_ORDER);
    }

    @Override
    public CsrTimestamp doDecode(IByteArrDecoder d) throws CodecException {
        // The unsigned value is returned in a long, covering 0 to 4294967295, because an int would
        // turn the upper half negative.
        long value = d.readUInt32(BYTE_ORDER);
        return new CsrTimestamp(value);
    }

    public DefaultCsrTimestampCodec() {
        super(ENC_DATA_SIZE);
    }
}
