/*
 * Reads and writes a crypto session request as a two-byte unsigned crypto system ID in the default
 * byte order. Any further bytes are optional request data with no length prefix. Decoding checks
 * for the minimum length, maps an ID rejected by CslCryptoSystemID to InvalidInputException, and
 * treats every remaining byte as the additional data.
 */
package com.valmerel.io.csl.core.crypto.codec.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.common.CslCodecConstants;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;

public class DefaultCslCryptoSessionRequestCodec extends AbstractSimpleDataCodec<CslCryptoSessionRequest> implements ICslCryptoSessionRequestCodec {

    private static final EByteOrder DEFAULT_BYTE_ORDER = CslCodecConstants.DEFAULT_BYTE_ORDER;

    public DefaultCslCryptoSessionRequestCodec() {
        super();
    }

    @Override
    @SneakyThrows
    public final CslCryptoSessionRequest doDecode(IByteArrDecoder decoder) {
        // Fails before reading anything if fewer than MIN_ENC_DATA_SIZE bytes remain, the two
        // needed for the ID.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);

        final CslCryptoSystemID cryptoSystemID;
        try {
            // An IllegalArgumentException from the ID constructor becomes InvalidInputException,
            // so bad input is reported like other decode errors. @SneakyThrows lets this checked
            // exception escape without being declared.
            cryptoSystemID = new CslCryptoSystemID(decoder.readUInt16(DEFAULT_BYTE_ORDER));
        } catch (IllegalArgumentException e) {
            throw new InvalidInputException(e);
        }
        final CslCryptoSessionRequest sessionRequest;
        // All remaining bytes become request data. For example, a 5-byte input gives the ID from
        // bytes 0–1 and 3 data bytes, while exactly 2 bytes gives a request without data.
        if (decoder.getRemaining() > 0) {
            final UBytes addRequestData = decoder.readUBytes(decoder.getRemaining());
            sessionRequest = new CslCryptoSessionRequest(cryptoSystemID, addRequestData);
        } else {
            sessionRequest = new CslCryptoSessionRequest(cryptoSystemID);
        }

        return sessionRequest;
    }

    @Override
    public final void doEncode(CslCryptoSessionRequest value, IByteArrEncoder encoder) {

        encoder.addUInt16(value.getCryptoSystemID().getValue(), DEFAULT_BYTE_ORDER);
        // The data is written raw with no length, so it must come last. The decoder recovers it
        // only by taking everything left in the buffer.
        if (value.hasAddRequestData()) {
            encoder.addByteArr(value.getAddRequestData());
        }
    }

}
