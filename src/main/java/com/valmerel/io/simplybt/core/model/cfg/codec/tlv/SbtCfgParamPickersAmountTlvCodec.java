/*
 * Supplies the pickers amount sub-entry tag, SUB_TAG_ID_PICKERS_AMOUNT, to
 * AbstractSbtUInt8ModelTlvCodec. That base class does all the encoding and decoding.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgTlvCodecConstants.SUB_TAG_ID_PICKERS_AMOUNT;

import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSbtUInt8ModelTlvCodec;

/**
 * SbtCfgParamPickersAmount TLV codec class.
 */
public class SbtCfgParamPickersAmountTlvCodec extends AbstractSbtUInt8ModelTlvCodec {

    /** Tag ID */
    public static final int TAG_ID = SUB_TAG_ID_PICKERS_AMOUNT;

    /** Constructor */
    public SbtCfgParamPickersAmountTlvCodec() {
        // The tag passed here is the only thing that sets this codec apart from its base.
        super(TAG_ID);
    }
}
