package com.valmerel.io.gwcfg.core.model.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;

/**
 * Codec between an array of values and its JSON-Array representation.
 */
public interface IGwCfgJsonArrayCodec<T> extends ISimpleCodec<T[], Object> {
}
