/*
 * Converts a user action signaling value to and from a TLV with tag 0xf0 whose value is one byte.
 * decode checks the tag, then the value length, then reads the byte. encode writes the value back
 * under the same tag. canDecode looks only at the tag.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;

public class SbtUserActionSignalingTlvCodec extends AbstractSimpleDataCodecSupport implements ISbtModelTlvCodec<SbtUserActionSignaling> {
    public static final int TAG_ID = 0xf0;

    @Override
    public SbtUserActionSignaling decode(final SbtTlv tlv) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(tlv);
        // The tag is checked before the size, so a TLV with a wrong tag is reported as unsupported
        // even if its length is also wrong.
        if (tlv.getTag() != TAG_ID) {
            throw  new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(tlv.getTag()));
        }
        final UBytes data = tlv.getValue();
        if (data.length() != 1) {
            throw  new InvalidInputException("invalid value size: " + data.length());
        }
        // Masking keeps the result in 0..255, so a stored byte of -1 yields 255 rather than a
        // negative number.
        final int value = data.get(0) & 0xff;
        return new SbtUserActionSignaling(value);
    }

    @Override
    public SbtTlv encode(final SbtUserActionSignaling object) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(object);
        try {
            // The cast keeps only the low 8 bits of the value; for example 255 is written as the
            // single byte 0xFF.
            final UBytes value = UBytes.create(new byte[] { (byte) object.getValue() });
            return new SbtTlv(TAG_ID, value);
        }
        catch (final RuntimeException e) {
            // Runtime failures while building the byte array or the TLV are reported as the
            // declared checked CodecException.
            throw new CodecException("internal encoding error", e);
        }
    }

    @Override
    public boolean canDecode(final SbtTlv tlv) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlv);
        return TAG_ID == tlv.getTag();
    }
}
