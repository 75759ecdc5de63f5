/*
 * Converts a CsrDeviceId to and from a four-byte unsigned 32-bit integer in the shared CSR byte
 * order. Decoding builds the id through its constructor, so the range check there applies to every
 * decoded value.
 */
package com.valmerel.io.csr.core.model.device.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.device.CsrDeviceId;

public class DefaultCsrDeviceIdCodec
        extends AbstractFixedSizeDataCodec<CsrDeviceId> {

    public static final int ENC_DATA_SIZE = 4;
    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final void doEncode(CsrDeviceId deviceId, IByteArrEncoder e) {
        // Writes the long value as four bytes, the range that the CsrDeviceId constructor allows.
        e.addUInt32(deviceId.getValue(), BYTE_ORDER);
    }

    @Override
    public CsrDeviceId doDecode(IByteArrDecoder d) throws CodecException {
        // A decoded 0xFFFFFFFF becomes an id whose isValid returns false, not an error.
        long value = d.readUInt32(BYTE_ORDER);
        return new CsrDeviceId(value);
    }

    public DefaultCsrDeviceIdCodec() {
        super(ENC_DATA_SIZE);
    }
}
