/*
 * Encodes and decodes a firmware-update file type as exactly one unsigned byte, so its value range
 * is 0 to 255.
 */
package com.valmerel.io.csr.core.model.fwupdate.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;

public class DefaultCsrFuFileTypeCodec extends AbstractFixedSizeDataCodec<CsrFuFileType> {

    /**
     * Passed to the base class as the fixed encoded length of one file type value.
     */
    public static final int ENC_DATA_SIZE = 1;

    public DefaultCsrFuFileTypeCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrFuFileType doDecode(IByteArrDecoder src) {

        // The byte is read as unsigned, so a stored 0xFF gives 255 rather than -1.
        final int SRC_TYPE = src.readUInt8();

        return new CsrFuFileType(SRC_TYPE);

    }

    @Override
    public final void doEncode(CsrFuFileType fileType, IByteArrEncoder dst) {

        dst.addUInt8(fileType.getValue());

    }

}
