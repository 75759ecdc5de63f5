package com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec;

import com.valmerel.v364sdk.core.model.btproduct.CodecUtils;
import com.valmerel.v364sdk.core.model.btproduct.lock.ILockMsgPackCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockPin;

import java.io.IOException;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessageUnpacker;

/**
 * Packs a pin as a raw string of its bytes, written as is with no hex step.
 */
public class PinUserMsgPackCodec implements ILockMsgPackCodec<LockPin> {

    /** Decodes a pin.
     * @param unpacker source of the packed pin,
     * @return pin, or null if none was packed.
     */
    @Override
    public LockPin decode(final MessageUnpacker unpacker ) throws LockCodecException
    {
        LockPin entry = new LockPin();

        try {
            // The cast requires a byte[]; any other type throws ClassCastException, which is not
            // wrapped.
            byte[] pin = (byte[]) CodecUtils.unpackValue(unpacker);
            if (pin == null) return null;

            entry.setPin(pin);

            return entry;
        } catch (IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }

    /** Encodes a pin as raw bytes; a missing pin is packed as an empty raw string.
     * @param packer destination,
     * @param data pin, may be null,
     */
    @Override
    public void encode( final MessageBufferPacker packer, final LockPin data)  throws LockCodecException
    {
        try {
            // A null pin still writes one zero-length item, so the four-item array header written
            // by RequestUserMsgPackCodec stays correct.
            if(data == null){
                packer.packRawStringHeader(0);
                return;
            }
            packer.packRawStringHeader(data.getPin().length);
            packer.writePayload(data.getPin());
        }
        catch (IOException e)
        {
            throw new LockCodecException(e.getMessage());
        }
    }


}
