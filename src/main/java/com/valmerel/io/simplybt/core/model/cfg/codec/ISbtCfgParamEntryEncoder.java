package com.valmerel.io.simplybt.core.model.cfg.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamRawEntry;

/**
 * Encodes a configuration parameter entry for writing.
 */
public interface ISbtCfgParamEntryEncoder {

    SbtCfgParamRawEntry encode(SbtCfgParamEntry entry) throws IllegalArgumentException, CodecException;

}
