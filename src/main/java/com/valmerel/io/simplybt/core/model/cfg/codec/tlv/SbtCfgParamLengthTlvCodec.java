/*
 * Supplies the parameter length sub-entry tag, SUB_TAG_ID_LENGTH, to
 * AbstractSbtUInt8ModelTlvCodec. That base class does all the encoding and decoding.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgTlvCodecConstants.SUB_TAG_ID_LENGTH;

import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSbtUInt8ModelTlvCodec;

/**
 * SbtCfgParamLength TLV codec class.
 */
public class SbtCfgParamLengthTlvCodec extends AbstractSbtUInt8ModelTlvCodec {

    /** Tag ID */
    public static final int TAG_ID = SUB_TAG_ID_LENGTH;

    /** Constructor */
    public SbtCfgParamLengthTlvCodec() {
        // The tag passed here is the only thing that sets this codec apart from its base.
        super(TAG_ID);
    }
}
