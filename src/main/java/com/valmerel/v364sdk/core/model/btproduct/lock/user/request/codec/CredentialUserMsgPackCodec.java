package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockCredentialId;

import java.io.IOException;

import org.apache.commons.codec.DecoderException;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Packs a credential id as a msgpack raw string holding the decoded bytes, not the hex text.
 */
public class CredentialUserMsgPackCodec implements ILockMsgPackCodec<LockCredentialId> {

    /** Decodes a credential id.
     * @param unpacker source of the packed credential id,
     * @return credential id, or null if none was packed.
     */
    @Override
    public LockCredentialId decode(final MessageUnpacker unpacker ) throws LockCodecException
    {
        LockCredentialId entry = new LockCredentialId();

        try {
            // The cast requires a byte[] here. Any other type throws ClassCastException, which is
            // not wrapped in LockCodecException.
            byte[] credential = (byte[]) CodecUtils.unpackValue(unpacker);
            if (credential == null) return null;

            entry.setId(credential);

            return entry;
        } catch (IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }

    /** Encodes a credential id as raw bytes.
     * @param packer destination,
     * @param data credential id,
     */
    @Override
    public void encode( final MessageBufferPacker packer, final LockCredentialId data)  throws LockCodecException
    {
        try {
            // The header carries the byte length, not the hex length: id "0aff" packs as a 2-byte
            // raw string.
            packer.packRawStringHeader(data.getIdBytes().length);
            packer.writePayload(data.getIdBytes());
        }
        catch (IOException | DecoderException e)
        {
            // Malformed hex surfaces as LockCodecException; a null data argument throws
            // NullPointerException instead.
            throw new LockCodecException(e.getMessage());
        }
    }


}
