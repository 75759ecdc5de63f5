/*
 * Combines the fixed-size data codec with the strict decoder's overfull-buffer flag.
 */
package com.valmerel.iclc.io.codec;

public interface IStrictFixedSizeDataCodec<T>
    extends
    IFixedSizeDataCodec<T>,
    IStrictDataDecoder<T>
{}
