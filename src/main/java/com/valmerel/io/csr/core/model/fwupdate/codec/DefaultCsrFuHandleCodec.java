/*
 * Converts a firmware-update handle to and from four bytes holding an unsigned 32-bit number. Both
 * directions use the byte order from the common codec constants, so they agree on the layout.
 */
package com.valmerel.io.csr.core.model.fwupdate.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;

public class DefaultCsrFuHandleCodec extends AbstractFixedSizeDataCodec<CsrFuHandle> {

    public static final int ENC_DATA_SIZE = 4;

    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCsrFuHandleCodec() {
        super(ENC_DATA_SIZE);
    }

    @Override
    public final CsrFuHandle doDecode(IByteArrDecoder src) {

        // Read into a long because an unsigned 32-bit value can reach 4294967295, which is beyond
        // the range of int.
        final long LINK_ID = src.readUInt32(BYTE_ORDER);

        return new CsrFuHandle(LINK_ID);

    }

    @Override
    public final void doEncode(CsrFuHandle handle, IByteArrEncoder dst) {

        // Written with the same byte order used when decoding, so a handle survives an
        // encode-decode round trip unchanged.
        dst.addUInt32(handle.getValue(), BYTE_ORDER);

    }

}
