/*
 * Base decoder for Hermes replies: it reads the leading result integer and leaves the unpacker in
 * a field so subclass decoders continue from the next value. Encoding is not supported because
 * these types only decode incoming replies.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.ILockDataCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;

import java.io.IOException;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class HermesResponseCodec implements ILockDataCodec<HermesResponse> {
    /**
     * Replaced on each decode call and left open just after the result value; subclasses read the
     * rest from it and close it themselves.
     */
    public MessageUnpacker messageUnpacker;


    @Override
    public HermesResponse decode(byte[] data) throws LockCodecException {
        messageUnpacker = MessagePack.newDefaultUnpacker(data);
        HermesResponse response = new HermesResponse();
        try {
            response.setResult(messageUnpacker.unpackInt());
        } catch (IOException e) {
            throw new LockCodecException(e.getMessage());
        }
        return response;
    }


    @Override
    public byte[] encode(HermesResponse data) throws LockCodecException {
        // Responses only travel toward this side, so any call throws.
        throw new UnsupportedOperationException();
    }


}
