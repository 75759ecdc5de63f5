package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRandomValue;

import java.io.IOException;

import org.apache.commons.codec.DecoderException;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Packs a random value as a msgpack raw string of the decoded bytes, not the hex text.
 */
public class RandomValueUserMsgPackCodec implements ILockMsgPackCodec<LockRandomValue> {

    /** Decodes a random value.
     * @param unpacker source of the packed random value,
     * @return random value, or null if none was packed.
     */
    @Override
    public LockRandomValue decode(final MessageUnpacker unpacker ) throws LockCodecException
    {
        LockRandomValue entry = new LockRandomValue();

        try {
            // The cast requires a byte[]; any other type throws ClassCastException, which is not
            // wrapped.
            byte[] rndValue = (byte[]) CodecUtils.unpackValue(unpacker);
            if (rndValue == null) return null;

            entry.setRndValue(rndValue);

            return entry;
        } catch (IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }

    /** Encodes a random value as raw bytes.
     * @param packer destination,
     * @param data random value,
     */
    @Override
    public void encode( final MessageBufferPacker packer, final LockRandomValue data)  throws LockCodecException
    {
        try {
            // The header carries the byte length: "0aff" packs as a 2-byte raw string. A null data
            // argument throws NullPointerException.
            packer.packRawStringHeader(data.getRndValueBytes().length);
            packer.writePayload(data.getRndValueBytes());
        }
        catch (IOException | DecoderException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }


}
