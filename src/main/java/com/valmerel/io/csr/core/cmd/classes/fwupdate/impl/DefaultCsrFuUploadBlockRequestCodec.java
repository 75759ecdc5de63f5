/*
 * Converts a firmware upload block request to and from a payload made of an unsigned 32-bit handle
 * and an unsigned 32-bit offset, both in the shared default byte order, followed by the block
 * data. The data carries no length prefix, so the decoder takes every byte after the first eight
 * as data. This payload therefore has to end its buffer.
 */
package com.valmerel.io.csr.core.cmd.classes.fwupdate.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFuUploadBlockRequest;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;

public class DefaultCsrFuUploadBlockRequestCodec extends AbstractSimpleDataCodec<CsrFuUploadBlockRequest> {

    /**
     * Eight bytes cover the handle and the offset, and the data part may be empty.
     */
    public static final int MIN_ENC_DATA_SIZE = 8;
    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final CsrFuUploadBlockRequest doDecode(IByteArrDecoder dec) {
        AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);

        final long handleValue = dec.readUInt32(BYTE_ORDER);
        final long offset = dec.readUInt32(BYTE_ORDER);

        // The length of the data is whatever input is left after the offset is read, because no
        // length field is present.
        final int remainingSize = dec.getRemaining();
        final UBytes data;
        // With exactly eight bytes of input, the data becomes the shared empty instance rather
        // than the result of a zero-length read.
        if (remainingSize == 0) {
            data = UBytes.EMPTY;
        } else {
            AbstractSimpleDataDecoderSupport.requireRemaining(dec, remainingSize);
            data = dec.readUBytes(remainingSize);
        }

        return new CsrFuUploadBlockRequest(new CsrFuHandle(handleValue), offset, data);
    }

    @Override
    public final void doEncode(CsrFuUploadBlockRequest request, IByteArrEncoder enc) {

        enc.addUInt32(request.getHandle().getValue(), BYTE_ORDER);
        enc.addUInt32(request.getOffset(), BYTE_ORDER);
        enc.addByteArr(request.getData());
    }
}
