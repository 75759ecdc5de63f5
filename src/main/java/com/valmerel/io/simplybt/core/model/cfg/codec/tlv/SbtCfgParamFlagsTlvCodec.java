/*
 * Reads and writes the parameter flags sub-TLV (tag 3), whose payload is one unsigned byte holding
 * the flags value; the generic base codec wraps it in the tag.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamFlags;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

public class SbtCfgParamFlagsTlvCodec
        extends AbstractSimpleSbtModelTlvCodec<SbtCfgParamFlags> {

    public static final int TAG_ID = 3;

    public SbtCfgParamFlagsTlvCodec() throws IllegalArgumentException {
        super(TAG_ID);
        // The whole payload is one byte, so the encoder buffer starts at that size.
        this.setInitialEncoderCapacity(1);
    }

    @Override
    public final SbtCfgParamFlags doDecode(IByteArrDecoder decoder) {
        // Decoding fails before any read when the payload is empty.
        AbstractSimpleDataDecoderSupport
                .requireRemaining(decoder, 1);

        final int val = decoder.readUInt8();

        return new SbtCfgParamFlags(val);
    }

    @Override
    public final void doEncode(final SbtCfgParamFlags model,
                            final IByteArrEncoder encoder) {
        encoder.addUInt8(model.getValue());
    }
}
