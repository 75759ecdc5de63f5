package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockMobileUID;

import java.io.IOException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Packs a mobile UID as a msgpack raw string of the decoded bytes.
 */
public class MobileUIDUserMsgPackCodec implements ILockMsgPackCodec<LockMobileUID> {

    /** Decodes a mobile UID.
     * @param unpacker source of the packed mobile UID,
     * @return mobile UID, or null if none was packed.
     */
    @Override
    public LockMobileUID decode(final MessageUnpacker unpacker ) throws LockCodecException
    {
        LockMobileUID entry = new LockMobileUID();

        try {
            // The value is the raw bytes written by encode; they are stored as hex so that
            // getIdBytes can decode them again.
            byte[] raw = (byte[]) CodecUtils.unpackValue(unpacker);
            if (raw == null) return null;

            entry.setId(Hex.encodeHexString(raw));

            return entry;
        } catch (IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }

    /** Encodes a mobile UID as raw bytes.
     * @param packer destination,
     * @param data mobile UID,
     */
    @Override
    public void encode( final MessageBufferPacker packer, final LockMobileUID data)  throws LockCodecException
    {
        try {
            // Length is the decoded byte count, so 12 hex characters give a 6-byte raw string.
            packer.packRawStringHeader(data.getIdBytes().length);
            packer.writePayload(data.getIdBytes());
        }
        catch (IOException | DecoderException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }


}
