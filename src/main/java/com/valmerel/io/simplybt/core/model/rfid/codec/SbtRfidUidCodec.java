/*
 * Converts RFID UIDs to and from plain byte data. Encoding returns the UID's bytes as an array.
 * The two decode overloads, one for an IBytes view and one for a raw array, apply the same 12-byte
 * limit before building the UID, and each wraps any constructor failure as a codec error.
 */
package com.valmerel.io.simplybt.core.model.rfid.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;

public final class SbtRfidUidCodec implements ISimpleDataCodec<SbtRfidUid>
{
    @Override
    public byte[] encode(final SbtRfidUid src) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(src);
        return src.getData().toArray();
    }

    @Override
    public SbtRfidUid decode(final IBytes src) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(src);
        // Input longer than the UID maximum is reported as invalid input before it reaches the
        // constructor, and empty input gives an empty UID.
        if (src.length() > SbtRfidUid.DATA_SIZE_MAX) {
            throw new InvalidInputException("data too large: " + src.length());
        }
        final byte[] data = src.toArray();
        try {
            return new SbtRfidUid(UBytes.createUnsafe(data));
        }
        catch (RuntimeException e) {
            throw new CodecException("internal error", e);
        }
    }

    @Override
    public SbtRfidUid decode(final byte[] src) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(src);
        if (src.length > SbtRfidUid.DATA_SIZE_MAX) {
            throw new InvalidInputException("data too large: " + src.length);
        }
        // The caller's array is cloned, so later writes to it do not change the decoded UID.
        final byte[] data = src.clone();
        try {
            return new SbtRfidUid(UBytes.createUnsafe(data));
        }
        catch (RuntimeException e) {
            throw new CodecException("internal error", e);
        }
    }
}
