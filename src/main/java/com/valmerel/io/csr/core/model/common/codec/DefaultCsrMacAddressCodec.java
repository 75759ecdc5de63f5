/*
 * Converts a CsrMacAddress to and from a fixed six-byte field. Encoding writes the address's bytes
 * as they stand, and decoding reads six bytes and wraps them, with no byte-order handling. The
 * constructor gives the base class that size.
 */
package com.valmerel.io.csr.core.model.common.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;

public class DefaultCsrMacAddressCodec
        extends AbstractFixedSizeDataCodec<CsrMacAddress> {

    public static final int ENC_DATA_SIZE = 6;

    @Override
    public final void doEncode(CsrMacAddress address, IByteArrEncoder e) {
        // The number of bytes written comes from the address's own data, so it matches
        // ENC_DATA_SIZE only when the address holds six bytes.
        e.addByteArr(address.getData());
    }

    @Override
    public CsrMacAddress doDecode(IByteArrDecoder d) throws CodecException {
        // Reads exactly ENC_DATA_SIZE bytes and hands them to CsrMacAddress as they are.
        UBytes data = d.readUBytes(ENC_DATA_SIZE);
        return new CsrMacAddress(data);
    }

    public DefaultCsrMacAddressCodec() {
        super(ENC_DATA_SIZE);
    }
}
