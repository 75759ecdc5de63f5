package com.valmerel.io.gwcfg.core.model.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;

/**
 * Codec between a value and its JSON-String representation.
 */
public interface IGwCfgJsonStringCodec<T> extends ISimpleCodec<T, String> {
}
