package com.valmerel.iclc.io.codec.core;

/**
 * Creates byte array encoders, with a default or a given initial capacity.
 */
public interface IByteArrEncoderFactory {

    IByteArrEncoder create();

    IByteArrEncoder create(int size) throws IllegalArgumentException;

}
