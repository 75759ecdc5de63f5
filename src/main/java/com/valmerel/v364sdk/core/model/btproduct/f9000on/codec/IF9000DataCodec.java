/*
 * Two-way conversion between a value and its bytes, failing with KeyCodecException.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.codec;

public interface IF9000DataCodec<V> {
    byte[] encode(V value) throws KeyCodecException;
    V decode(byte[] bytes) throws KeyCodecException;
}
