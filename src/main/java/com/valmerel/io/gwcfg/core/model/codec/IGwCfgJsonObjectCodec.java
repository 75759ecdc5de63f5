package com.valmerel.io.gwcfg.core.model.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;

import java.util.Map;

/**
 * Codec between a model object and its JSON-Object (property map) representation.
 */
public interface IGwCfgJsonObjectCodec<T> extends ISimpleCodec<T, Map<String, Object>> {
}
