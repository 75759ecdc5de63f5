package com.valmerel.iclc.io.codec;

/**
 * A data codec whose encoded form always has the same number of bytes.
 */
public interface IFixedSizeDataCodec<T>
    extends ISimpleDataCodec<T>
{
    int getEncodedSize();
}
