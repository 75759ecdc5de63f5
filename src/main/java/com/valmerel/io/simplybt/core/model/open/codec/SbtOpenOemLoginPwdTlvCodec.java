/*
 * Converts between an OEM login password and a TLV under the OEM-password tag. Decoding checks the
 * tag and the value length before it builds the password. Encoding refuses an empty password and
 * otherwise puts the password's bytes under the same tag.
 */
package com.valmerel.io.simplybt.core.model.open.codec;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

public class SbtOpenOemLoginPwdTlvCodec implements ISbtModelTlvCodec<SbtOemLoginPwd>
{
    @Override
    public boolean canDecode(final SbtTlv src) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(src);
        return src.getTag() == SbtOpenTlvCodecConstants.TAG_ID_OEM_PASSWORD;
    }

    @Override
    public SbtOemLoginPwd decode(final SbtTlv src) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(src);
        if (src.getTag() != SbtOpenTlvCodecConstants.TAG_ID_OEM_PASSWORD) {
            throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(src.getTag()));
        }
        final UBytes data = src.getValue();
        final int len = data.length();
        // Accepted value lengths are 1 to 32 bytes, so an empty value or a 33-byte value is
        // rejected here, with the length in the message.
        if (len == 0 || len > 32) {
            throw new InvalidInputException(StringOps.appendInt("invalid value - length mismatch: ", len));
        }
        try {
            return new SbtOemLoginPwd(data);
        }
        catch (RuntimeException e) {
            // A failure of the password constructor after the length check is reported as a
            // general codec error, not as invalid input.
            throw new CodecException("internal decoding error", e);
        }
    }

    @Override
    public SbtTlv encode(final SbtOemLoginPwd pwd) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(pwd);
        if (pwd.isEmpty()) {
            throw new InvalidInputException("pwd must not be empty");
        }
        return new SbtTlv(SbtOpenTlvCodecConstants.TAG_ID_OEM_PASSWORD, pwd.getData());
    }
}
