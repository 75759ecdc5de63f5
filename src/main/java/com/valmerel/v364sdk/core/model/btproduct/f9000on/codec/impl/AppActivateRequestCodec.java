/*
 * Encodes an activation request as MessagePack: the command id as an int, then a two-element array
 * holding the PIN string and the int 0. Decoding is not supported and throws
 * UnsupportedOperationException, which is unchecked and so escapes the KeyCodecException contract.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.IF9000DataCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.KeyCodecException;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.request.AppActivateRequest;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

public class AppActivateRequestCodec implements IF9000DataCodec<AppActivateRequest> {

    @Override
    public byte[] encode(AppActivateRequest appActivateRequest) throws KeyCodecException {
        try {
            MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();

            packer.packInt(appActivateRequest.getCommandId());

            // The header announces two elements, so exactly two values must follow or the array is
            // malformed for the reader.
            packer.packArrayHeader(2);
            packer.packString(appActivateRequest.getPinCode());
            packer.packInt(0);

            return packer.toByteArray();
        }
        catch (IOException e){
            // Packer I/O failures are rethrown as KeyCodecException, and only the message is kept.
            throw new KeyCodecException(e.getMessage());
        }
    }

    @Override
    public AppActivateRequest decode(byte[] msg) throws KeyCodecException {
        throw new UnsupportedOperationException();
    }
}
