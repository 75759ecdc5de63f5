/*
 * Reads and writes the parameter group sub-TLV (tag 2), whose payload is a single unsigned byte
 * carrying the group value; the generic base codec adds the tag and wrapping.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamGroup;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

public class SbtCfgParamGroupTlvCodec
        extends AbstractSimpleSbtModelTlvCodec<SbtCfgParamGroup> {

    public static final int TAG_ID = 2;

    public SbtCfgParamGroupTlvCodec() throws IllegalArgumentException {
        super(TAG_ID);
        // Matches the one-byte payload written by doEncode.
        this.setInitialEncoderCapacity(1);
    }

    @Override
    public final void doEncode(final SbtCfgParamGroup model,
                            final IByteArrEncoder encoder) {
        encoder.addUInt8(model.getValue());
    }

    @Override
    public final SbtCfgParamGroup doDecode(IByteArrDecoder decoder) {
        // An empty payload is rejected before the byte is read.
        AbstractSimpleDataDecoderSupport
                .requireRemaining(decoder, 1);

        final int val = decoder.readUInt8();

        return new SbtCfgParamGroup(val);
    }
}
