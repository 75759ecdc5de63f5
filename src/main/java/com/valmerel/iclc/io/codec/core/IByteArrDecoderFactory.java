/*
 * Creates decoders, either empty or preloaded with an initial byte array or IBytes buffer.
 */
package com.valmerel.iclc.io.codec.core;

import com.valmerel.iclc.utils.lang.array.IBytes;

public interface IByteArrDecoderFactory {

    public IByteArrDecoder create();

    public IByteArrDecoder create(byte[] bytes) throws IllegalArgumentException;

    public IByteArrDecoder create(IBytes bytes) throws IllegalArgumentException;

}
