package com.valmerel.iclc.io.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;

/**
 * Decodes an encoded form E back into a value of type D.
 */
public interface ISimpleDecoder<D, E>
{
    D decode(E value) throws IllegalArgumentException, CodecException;
}
