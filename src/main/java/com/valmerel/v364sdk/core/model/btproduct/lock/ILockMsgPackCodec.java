/*
 * Converts a typed value to and from MessagePack by writing into a packer and reading from an
 * unpacker that the caller supplies, rather than producing or consuming a byte array itself.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

public interface ILockMsgPackCodec<T> {
    void encode(MessageBufferPacker messageBufferPacker, T data) throws LockCodecException;

    T decode(MessageUnpacker unpacker) throws LockCodecException;
}
