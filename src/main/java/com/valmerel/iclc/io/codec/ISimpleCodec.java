/*
 * Combines the encoder and decoder contracts for the same two types.
 */
package com.valmerel.iclc.io.codec;

public interface ISimpleCodec<F, T>
    extends ISimpleEncoder<F, T>,
    ISimpleDecoder<F, T>
{}
