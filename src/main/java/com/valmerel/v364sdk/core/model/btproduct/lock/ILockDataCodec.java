/*
 * Converts between a typed value and a byte array in both directions, and reports failures as
 * LockCodecException.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;

public interface ILockDataCodec<T> {
    byte[] encode(T data) throws LockCodecException;

    T decode(byte[] data) throws LockCodecException;
}
