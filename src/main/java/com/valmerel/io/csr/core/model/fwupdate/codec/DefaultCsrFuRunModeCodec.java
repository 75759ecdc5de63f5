/*
 * Encodes and decodes a firmware-update run mode as a single unsigned byte, using the same
 * one-byte layout as the file type codec.
 */
package com.valmerel.io.csr.core.model.fwupdate.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;

public class DefaultCsrFuRunModeCodec extends AbstractFixedSizeDataCodec<CsrFuRunMode> {

    public static final int ENC_DATA_SIZE = 1;

    public DefaultCsrFuRunModeCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrFuRunMode doDecode(IByteArrDecoder src) {

        // Unsigned read, so every byte value maps to 0 through 255 before it is wrapped.
        final int SRC_TYPE = src.readUInt8();

        return new CsrFuRunMode(SRC_TYPE);

    }

    @Override
    public final void doEncode(CsrFuRunMode runMode, IByteArrEncoder dst) {

        dst.addUInt8(runMode.getValue());

    }

}
