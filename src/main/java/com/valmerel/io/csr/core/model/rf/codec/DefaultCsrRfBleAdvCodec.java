/*
 * Converts a BLE advertisement payload to and from bytes: a one-byte unsigned length followed by
 * that many raw bytes. doDecode reads the layout that doEncode writes, so an encoded payload
 * decodes back to the same data.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;

public class DefaultCsrRfBleAdvCodec
        extends AbstractStrictDataCodec<CsrRfBleAdv> {

    public DefaultCsrRfBleAdvCodec() {
        super();
    }

    @Override
    public final CsrRfBleAdv doDecode(final IByteArrDecoder dec) {
        // Payload is prefixed by its length as an unsigned byte
        AbstractSimpleDataDecoderSupport.requireRemaining(dec, 1);
        final int data_len = dec.readUInt8();

        // A length of 0 passes this check and yields an empty payload, while a length byte of 5
        // with only 3 bytes left fails here before any payload byte is read.
        AbstractSimpleDataDecoderSupport.requireRemaining(dec, data_len);
        final UBytes data = dec.readUBytes(data_len);

        return new CsrRfBleAdv(data);
    }

    @Override
    public final void doEncode(final CsrRfBleAdv instance,
                               final IByteArrEncoder enc) {

        final var data = instance.getData();

        // The length takes one unsigned byte, so a payload must hold at most 255 bytes to decode
        // back the same.
        enc.addUInt8(data.length());
        enc.addByteArr(data);
    }

}
