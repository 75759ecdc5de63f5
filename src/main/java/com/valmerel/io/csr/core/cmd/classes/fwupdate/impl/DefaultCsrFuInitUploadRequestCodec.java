/*
 * Converts a firmware upload init request to and from a fixed five-byte payload: one unsigned byte
 * for the file type, then an unsigned 32-bit file size in the shared default byte order. The
 * decode and encode methods handle the fields in the same order, so a change to one side must be
 * made on the other as well.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuInitUploadRequest;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;

public class DefaultCsrFuInitUploadRequestCodec extends AbstractFixedSizeDataCodec<CsrFuInitUploadRequest> {

    /**
     * Five bytes are the one-byte file type plus the four-byte size, and this must stay equal to
     * what doEncode writes.
     */
    public static final int ENC_DATA_SIZE = 5;
    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCsrFuInitUploadRequestCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrFuInitUploadRequest doDecode(IByteArrDecoder dec) {
        final int fwTypeValue = dec.readUInt8();
        final long fwSize = dec.readUInt32(BYTE_ORDER);

        return new CsrFuInitUploadRequest(new CsrFuFileType(fwTypeValue), fwSize);
    }

    @Override
    public final void doEncode(CsrFuInitUploadRequest request, IByteArrEncoder enc) {

        enc.addUInt8(request.getFileType().getValue());
        enc.addUInt32(request.getFileSize(), BYTE_ORDER);
    }
}
