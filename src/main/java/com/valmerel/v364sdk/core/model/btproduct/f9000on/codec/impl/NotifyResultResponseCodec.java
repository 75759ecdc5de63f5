/*
 * Decodes the notify-result reply from MessagePack. It checks that the leading command id equals
 * the one a fresh NotifyResultResponse reports. It then requires an array of at least two ints,
 * read as signals and then result. Extra array entries are ignored, and encoding is not supported.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.impl;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.IF9000DataCodec;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.codec.KeyCodecException;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.response.NotifyResultResponse;

import java.io.IOException;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class NotifyResultResponseCodec implements IF9000DataCodec<NotifyResultResponse> {

    @Override
    public byte[] encode(NotifyResultResponse notifyResultResponse) throws KeyCodecException {
        throw new UnsupportedOperationException();
    }

    @Override
    public NotifyResultResponse decode(byte[] msg) throws KeyCodecException {

        try {

            MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(msg);
            NotifyResultResponse response = new NotifyResultResponse();

            int commandId = unpacker.unpackInt();
            // The expected id comes from a new NotifyResultResponse, so any other message type is
            // rejected before its parameters are read.
            if (commandId != response.getCommandId()){
                throw new KeyCodecException("NotifyResultResponse command id is wrong");
            }
            int paramCount = unpacker.unpackArrayHeader();

            // Fewer than two parameters is an error; more than two is accepted and the extras are
            // left unread.
            if(paramCount < 2)
                throw new KeyCodecException("parameters size is wrong");

            //param1
            int signals = unpacker.unpackInt();
            //param2
            int result = unpacker.unpackInt();
            response.setSignals(signals);
            response.setResult(result);
            return response;
        } catch (IOException e) {
            // I/O failures from the unpacker, such as truncated input, become KeyCodecException
            // with only the message.
            throw new KeyCodecException(e.getMessage());
        }
    }

}
