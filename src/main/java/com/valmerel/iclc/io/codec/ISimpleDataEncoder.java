package com.valmerel.iclc.io.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;

/**
 * Encodes a value into bytes.
 */
public interface ISimpleDataEncoder<T>
{
    byte[] encode(T value) throws IllegalArgumentException, CodecException;
}
