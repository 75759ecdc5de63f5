/*
 * A data codec whose decoding side also carries the strict overfull-buffer flag.
 */
package com.valmerel.iclc.io.codec;

public interface IStrictDataCodec<T>
    extends
    ISimpleDataCodec<T>,
    IStrictDataDecoder<T>
{}
