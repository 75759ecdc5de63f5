/*
 * Combines the data encoder and data decoder contracts for one type.
 */
package com.valmerel.iclc.io.codec;

public interface ISimpleDataCodec<T>
    extends
    ISimpleDataEncoder<T>,
    ISimpleDataDecoder<T>
{}
