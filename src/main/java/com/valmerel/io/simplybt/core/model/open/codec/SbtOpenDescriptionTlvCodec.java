/*
 * Converts between a user description and one TLV under the open-description tag, passing the
 * value bytes through unchanged in both directions. Decoding checks the tag and then hands the
 * bytes to the description constructor. Encoding wraps the description's bytes under the same tag.
 */
package com.valmerel.io.simplybt.core.model.open.codec;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;

public class SbtOpenDescriptionTlvCodec implements ISbtModelTlvCodec<SbtUserDescription>
{
    public static final int TAG_ID = SbtOpenTlvCodecConstants.TAG_ID_OPEN_DESCRIPTION;


    @Override
    public SbtUserDescription decode(final SbtTlv src) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(src);
        // A TLV with any other tag is rejected before its value is read, and the tag appears in
        // the message as a hex byte.
        if (src.getTag() != TAG_ID) {
            throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(src.getTag()));
        }
        final UBytes data = src.getValue();
        try {
            return new SbtUserDescription(data);
        }
        catch (RuntimeException e) {
            // Any runtime failure of the description constructor is reported as invalid input,
            // with the value length added to the message and the original exception kept as the
            // cause.
            throw new InvalidInputException(DeviceUtils.appendLength(data, new StringBuilder("invalid value - length mismatch: ")), e);
        }
    }

    @Override
    public SbtTlv encode(final SbtUserDescription descr) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(descr);
        return new SbtTlv(TAG_ID, descr.getData());
    }

    @Override
    public boolean canDecode(final SbtTlv tlv) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(tlv);
        return TAG_ID == tlv.getTag();
    }
}
