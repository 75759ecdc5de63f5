package com.valmerel.io.simplybt.core.model.cfg.codec.value;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Codec of the value of one configuration parameter type.
 */
public interface ISbtCfgParamTypedValueCodec
        extends ISimpleDataCodec<SbtCfgParamTypedValue>, ISimpleDecoder<SbtCfgParamTypedValue, IBytes> {

    byte[] encode(SbtCfgParamTypedValue source) throws IllegalArgumentException, CodecException;

    SbtCfgParamTypedValue decode(IBytes source) throws IllegalArgumentException, CodecException;

    SbtCfgParamType getSupportedParamType();

}
