/*
 * Converts a BLE GATT configuration to and from a fixed 24-byte record: a 128-bit service UUID,
 * then the RX, TX, OOB RX and OOB TX characteristic UUIDs as 16-bit values. doDecode reads the
 * fields in exactly the order doEncode writes them, so reordering either side alone would shift
 * every following field.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.common.CsrUuid128;
import com.valmerel.io.csr.core.model.common.CsrUuid16;
import com.valmerel.io.csr.core.model.rf.CsrRfRcBleCfg;

public class DefaultCsrRfRcBleCfgCodec
        extends AbstractFixedSizeDataCodec<CsrRfRcBleCfg> {

    // 128-bit service UUID followed by four 16-bit characteristic UUIDs
    public static final int ENC_DATA_SIZE = 24;

    /**
     * Applies to the 16-bit UUIDs and also to the byte order of the 128-bit UUID, through fromData
     * on decode and getData on encode, so both directions agree.
     */
    public static final EByteOrder BYTE_ORDER =
            CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCsrRfRcBleCfgCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrRfRcBleCfg doDecode(final IByteArrDecoder dec) {
        final var builder = new CsrRfRcBleCfg.Builder();

        // These 16 bytes are the first part of the 24, which leaves 4 x 2 = 8 bytes for the
        // characteristic UUIDs.
        builder.setGattServiceUuid(
                CsrUuid128.fromData(dec.readByteArr(16),
                                    BYTE_ORDER));
        builder.setGattChUuidRx(new CsrUuid16(dec.readUInt16(BYTE_ORDER)));
        builder.setGattChUuidTx(new CsrUuid16(dec.readUInt16(BYTE_ORDER)));
        builder.setGattChUuidOobRx(new CsrUuid16(dec.readUInt16(BYTE_ORDER)));
        builder.setGattChUuidOobTx(new CsrUuid16(dec.readUInt16(BYTE_ORDER)));

        return builder.build();
    }

    @Override
    public final void doEncode(final CsrRfRcBleCfg instance,
                               final IByteArrEncoder enc) {

        enc.addByteArr(instance.getGattServiceUuid().getData(BYTE_ORDER));
        enc.addUInt16(instance.getGattChUuidRx().getValue(), BYTE_ORDER);
        enc.addUInt16(instance.getGattChUuidTx().getValue(), BYTE_ORDER);
        enc.addUInt16(instance.getGattChUuidOobRx().getValue(), BYTE_ORDER);
        enc.addUInt16(instance.getGattChUuidOobTx().getValue(), BYTE_ORDER);
    }

}
