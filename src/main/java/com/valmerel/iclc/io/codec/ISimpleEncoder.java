package com.valmerel.iclc.io.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;

/**
 * Encodes a value of type D into its encoded form E.
 */
public interface ISimpleEncoder<D, E>
{
    E encode(D value) throws IllegalArgumentException, CodecException;
}
