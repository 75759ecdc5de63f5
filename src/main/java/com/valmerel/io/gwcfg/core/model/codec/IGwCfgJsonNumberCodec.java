package com.valmerel.io.gwcfg.core.model.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;

/**
 * Codec between a value and its JSON-Number representation.
 */
public interface IGwCfgJsonNumberCodec<T> extends ISimpleCodec<T, Number> {
}
