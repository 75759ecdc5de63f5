/*
 * Maps a string to its bytes in the common default charset and back. Decoding takes all remaining
 * input as the text and reads no length or terminator, so the string must end its buffer.
 */
package com.valmerel.io.csr.core.model.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;

import java.nio.charset.Charset;

public class CsrStringCodec extends AbstractSimpleDataCodec<String> {

    private static final Charset CHARSET = CsrCommonCodecConstants.DEFAULT_CHARSET;

    @Override
    public final String doDecode(IByteArrDecoder src) {

        final int ENC_DATA_SIZE = src.getRemaining();

        final String STRING;

        // Zero remaining bytes give an empty string without calling the reader.
        if (ENC_DATA_SIZE == 0) {
            STRING = "";
        } else {
            STRING = src.readString(ENC_DATA_SIZE, CHARSET);
        }

        return STRING;

    }

    @Override
    public final void doEncode(String obj, IByteArrEncoder dst) {

        dst.addString(obj, CHARSET);

    }

}
