/*
 * Converts a state-and-traffic record to and from 9 bytes: one unsigned state byte followed by
 * four unsigned 16-bit byte counters (TX, RX, OOB TX, OOB RX) in the shared default byte order.
 * Decode and encode walk the fields in the same order.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfRcState;

public class DefaultCsrRfRcInfoCodec
        extends AbstractFixedSizeDataCodec<CsrRfRcInfo> {

    /**
     * One state byte plus four 2-byte counters gives 1 + 4 * 2 = 9.
     */
    public static final int ENC_DATA_SIZE = 1 + 4 * 2;

    public static final EByteOrder BYTE_ORDER =
            CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCsrRfRcInfoCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrRfRcInfo doDecode(final IByteArrDecoder dec) {
        final var builder = new CsrRfRcInfo.Builder();

        builder.setState(new CsrRfRcState(dec.readUInt8()));
        // Each counter is read as an unsigned 16-bit value, so every decoded count lies between 0
        // and 65535.
        builder.setTxBytes(dec.readUInt16(BYTE_ORDER));
        builder.setRxBytes(dec.readUInt16(BYTE_ORDER));
        builder.setOobTxBytes(dec.readUInt16(BYTE_ORDER));
        builder.setOobRxBytes(dec.readUInt16(BYTE_ORDER));

        return builder.build();
    }

    @Override
    public final void doEncode(final CsrRfRcInfo instance,
                               final IByteArrEncoder enc) {

        enc.addUInt8(instance.getState().getValue());
        enc.addUInt16(instance.getTxBytes(),BYTE_ORDER);
        enc.addUInt16(instance.getRxBytes(),BYTE_ORDER);
        enc.addUInt16(instance.getOobTxBytes(),BYTE_ORDER);
        enc.addUInt16(instance.getOobRxBytes(),BYTE_ORDER);
    }

}
