package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeysReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;

/**
 * Decodes the TLV answer to a configuration key read.
 */
public interface ISbtCfgParamKeysReadResponseTlvDecoder {

    SbtCfgParamKeysReadResponse decode(SbtCfgReadTlvResponse input) throws IllegalArgumentException, CodecException;

}
