/*
 * Reads and writes the parameter key sub-TLV (tag 1) as a two-byte unsigned integer in the
 * project's default byte order. The entry and info codecs both reach it through the key codec
 * field of their base class, and both decode tag 1 with it.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

public class SbtCfgParamKeyTlvCodec
        extends AbstractSimpleSbtModelTlvCodec<SbtCfgParamKey> {

    public static final int TAG_ID = 1;

    /**
     * Encoding and decoding both use this constant, so encoding a key and then decoding it gives
     * back the same value.
     */
    public static final EByteOrder BYTE_ORDER =
            SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    public SbtCfgParamKeyTlvCodec() throws IllegalArgumentException {
        super(TAG_ID);
        // Two bytes is the whole payload.
        this.setInitialEncoderCapacity(2);
    }

    @Override
    public final void doEncode(final SbtCfgParamKey model,
                            final IByteArrEncoder encoder) {
        encoder.addUInt16(model.getValue(), BYTE_ORDER);
    }

    @Override
    public final SbtCfgParamKey doDecode(IByteArrDecoder decoder) {
        // At least two bytes must remain before the 16-bit read.
        AbstractSimpleDataDecoderSupport
                .requireRemaining(decoder, 2);

        final int paramKeyVal = decoder.readUInt16(BYTE_ORDER);

        return new SbtCfgParamKey(paramKeyVal);
    }

}
