package com.valmerel.io.simplybt.core.model.cfg.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsRawReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

/**
 * Decodes the answer to a configuration block read.
 */
public interface ISbtCfgParamsReadResponseDecoder {

    SbtCfgParamsReadResponse decode(SbtCfgParamsRawReadResponse response) throws IllegalArgumentException, CodecException;

}
