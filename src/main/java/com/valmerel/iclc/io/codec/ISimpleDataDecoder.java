package com.valmerel.iclc.io.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Decodes a value from bytes, given as an array or as an IBytes view.
 */
public interface ISimpleDataDecoder<T>
{
    T decode(byte[] bytes) throws IllegalArgumentException, CodecException;

    T decode(IBytes bytes) throws IllegalArgumentException, CodecException;
}
