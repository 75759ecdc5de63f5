/*
 * Encodes a crypto system ID as a fixed two-byte unsigned integer in the default byte order.
 * Decoding turns an IllegalArgumentException from CslCryptoSystemID into InvalidInputException so
 * that bad values are reported as bad input.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSystemIdCodec;

public class DefaultCslCryptoSystemIdCodec extends AbstractFixedSizeDataCodec<CslCryptoSystemID> implements ICslCryptoSystemIdCodec {

    private static final EByteOrder DEFAULT_BYTE_ORDER = CslCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCslCryptoSystemIdCodec() {
        // Passes the fixed two-byte size to the base class, which uses it for every encode and
        // decode.
        super(ENC_DATA_SIZE);
    }

    @Override
    @SneakyThrows
    public final CslCryptoSystemID doDecode(IByteArrDecoder decoder) {

        final CslCryptoSystemID cryptoSystemID;
        try {
            // @SneakyThrows lets the checked InvalidInputException escape even though doDecode
            // does not declare it.
            cryptoSystemID = new CslCryptoSystemID(decoder.readUInt16(DEFAULT_BYTE_ORDER));
        } catch (IllegalArgumentException e) {
            throw new InvalidInputException(e);
        }

        return cryptoSystemID;
    }

    @Override
    public final void doEncode(CslCryptoSystemID value, IByteArrEncoder encoder) {

        encoder.addUInt16(value.getValue(), DEFAULT_BYTE_ORDER);
    }

}
