/*
 * Adds a switchable flag for rejecting overfull buffers to a data decoder.
 */
package com.valmerel.iclc.io.codec;

public interface IStrictDataDecoder<T>
    extends ISimpleDataDecoder<T>
{
    boolean isRejectOverfullBuffer();

    void setRejectOverfullBuffer(boolean enabled);
}
