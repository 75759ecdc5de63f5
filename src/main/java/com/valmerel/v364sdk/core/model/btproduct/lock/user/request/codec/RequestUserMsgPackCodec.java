/*
 * Packs and unpacks a LockRequest as a MessagePack array of four raw-byte items: mobile UID,
 * random value, credential id, pin. Encoding delegates each item to its own part codec. Decoding
 * reads the first two items directly through CodecUtils and the last two through the credential
 * and pin codecs, so both directions must keep this order.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockMobileUID;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRandomValue;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

public class RequestUserMsgPackCodec implements ILockMsgPackCodec<LockRequest> {


    @Override
    public LockRequest decode(MessageUnpacker unpacker) throws LockCodecException {
        LockRequest entry = new LockRequest();
        try {
            int itemsNumber = unpacker.unpackArrayHeader();
            // With fewer than four items nothing is read and an empty request is returned; with
            // more than four, only the first four are read.
            if (itemsNumber >= 4) {
                entry.setMobileUID(new LockMobileUID((byte[]) CodecUtils.unpackValue(unpacker)));
                entry.setRandomValue(new LockRandomValue((byte[]) CodecUtils.unpackValue(unpacker)));
                entry.setCredential(new CredentialUserMsgPackCodec().decode(unpacker));
                entry.setPin(new PinUserMsgPackCodec().decode(unpacker));
            }
            return entry;
        }catch(IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }

    @Override
    public void encode(MessageBufferPacker packer, LockRequest data) throws LockCodecException {

        try{
            // The header is fixed at four, matching the four encode calls below. Adding or
            // removing a part needs both changed, together with decode.
            packer.packArrayHeader(4);
        
        new MobileUIDUserMsgPackCodec().encode(packer, data.getMobileUID());
        new RandomValueUserMsgPackCodec().encode(packer, data.getRandomValue());
        new CredentialUserMsgPackCodec().encode(packer, data.getCredential());
        new PinUserMsgPackCodec().encode(packer, data.getPin());

        }catch(IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
        
    }
    
}
