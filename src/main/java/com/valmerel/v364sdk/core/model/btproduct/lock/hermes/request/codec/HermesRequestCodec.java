/*
 * Base for the request encoders: encode replaces the shared messagePacker with a fresh buffer
 * packer and, when the request carries a hex signature, writes its decoded bytes as a MessagePack
 * raw string. Subclasses call this first and then append their own body to the same packer, so the
 * signature always comes before the body. Decoding is not supported.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.ILockDataCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.HermesRequest;

import java.io.IOException;

import org.bouncycastle.util.encoders.Hex;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

public abstract class HermesRequestCodec implements ILockDataCodec<HermesRequest> {

    /**
     * Public and reassigned on every encode call, so a codec instance holds only the state of its
     * latest encode.
     */
    public MessageBufferPacker messagePacker;

    @Override
    public HermesRequest decode(byte[] rawData) throws LockCodecException {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] encode(HermesRequest lockData) throws LockCodecException{

        messagePacker = MessagePack.newDefaultBufferPacker();

        try {
            // With no signature nothing is written, and the stream starts directly with the
            // subclass body.
            if (lockData.getSignature() != null) {
                byte [] signatureByteArray = Hex.decode(lockData.getSignature());
                messagePacker.packRawStringHeader(signatureByteArray.length);
                messagePacker.writePayload(signatureByteArray);
            }
        }catch (IOException e){
            throw new LockCodecException(e.getMessage());
        }


        return messagePacker.toByteArray();
    }
}
