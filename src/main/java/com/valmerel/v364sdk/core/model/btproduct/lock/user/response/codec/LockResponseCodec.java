package com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

/**
 * Class that handles packing and unpacking of user commands response
 */
public class LockResponseCodec {


    /**
     * Unpack byte array and build a LockResponse object
     * @param data byte array
     * @return LockResponse object
     * @throws LockCodecException
     */
    public static LockResponse decode(byte []data) throws LockCodecException {
        MessageUnpacker messageUnpacker = MessagePack.newDefaultUnpacker(data);
        // A new codec is made for each call, so no state carries over between calls.
        ResponseUserMsgPackCodec responseUserMsgPackCodec = new ResponseUserMsgPackCodec();
        return responseUserMsgPackCodec.decode(messageUnpacker);
    }

    /**
     * Pack LockResponse as byte array
     * @param lockResponse
     * @return byte array
     * @throws LockCodecException
     */
    public static byte[] encode(LockResponse lockResponse) throws LockCodecException {
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        try
        {
            ResponseUserMsgPackCodec responseUserMsgPackCodec = new ResponseUserMsgPackCodec();
            responseUserMsgPackCodec.encode(packer, lockResponse);
            // close flushes buffered output before the bytes are taken.
            packer.close();
        }
        catch (IOException ex)
        {
            // Only the IOException message is kept in the LockCodecException.
            throw new LockCodecException(ex.getMessage());
        }
        return packer.toByteArray();
    }
}
