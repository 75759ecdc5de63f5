/*
 * Converts a LockRequest to and from a MessagePack byte array. Each call makes a fresh packer or
 * unpacker and hands the work to RequestUserMsgPackCodec, which lays the request out as a
 * four-item array.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.lock.ILockDataCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

public class LockRequestCodec implements ILockDataCodec<LockRequest> {

	/** Decodes a lock request.
	 * @param data packed lock request,
	 * @return lock request.
	 */
	@Override
	public LockRequest decode( byte[] data) throws LockCodecException
	{
        // Bytes after the first array are left unread. An array of fewer than four items decodes
        // to a request whose four parts are all null.
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data);
        RequestUserMsgPackCodec requestCodec = new RequestUserMsgPackCodec();
        return requestCodec.decode( unpacker );
	}

	/** Encodes a lock request.
	 * @param data lock request,
	 * @return packed lock request.
	 */
	@Override
	public byte[] encode( LockRequest data ) throws LockCodecException
	{
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();

        try {
            RequestUserMsgPackCodec pairingUserMsgPackCodec = new RequestUserMsgPackCodec();
            pairingUserMsgPackCodec.encode( packer, data );
            // Closing happens only after all four parts are written. A LockCodecException from a
            // part codec passes straight through before this line is reached.
            packer.close();
        }
        catch(IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }

        return packer.toByteArray();
	}



}
