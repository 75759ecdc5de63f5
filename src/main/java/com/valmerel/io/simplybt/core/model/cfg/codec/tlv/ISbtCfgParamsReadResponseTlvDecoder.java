package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;

/**
 * Decodes the TLV answer to a configuration block read.
 */
public interface ISbtCfgParamsReadResponseTlvDecoder {

    SbtCfgParamsReadResponse decode(SbtCfgReadTlvResponse input) throws IllegalArgumentException, CodecException;

}
