/*
 * Maps a validation mode to a TLV whose value is a single unsigned byte, under the validation-mode
 * tag passed to the base class.
 */
package com.valmerel.io.simplybt.core.model.open.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.io.simplybt.core.model.open.SbtOpenValidationMode;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.AbstractSimpleSbtModelTlvCodec;

public class SbtOpenValidationModeTlvCodec extends AbstractSimpleSbtModelTlvCodec<SbtOpenValidationMode>
{
    public SbtOpenValidationModeTlvCodec()
    {
        super(SbtOpenTlvCodecConstants.TAG_ID_VALIDATION_MODE);
        // The buffer starts at one byte because doEncode writes only the mode's one-byte value.
        setInitialEncoderCapacity(1);
    }

    @Override
    public final SbtOpenValidationMode doDecode(final IByteArrDecoder src)
    {
        // At least one byte must remain before the read, and it is read unsigned as a value from 0
        // to 255.
        AbstractSimpleDataDecoderSupport.requireRemaining(src, 1);
        int val = src.readUInt8();
        return new SbtOpenValidationMode(val);
    }

    @Override
    public final void doEncode(final SbtOpenValidationMode src, final IByteArrEncoder dst)
    {
        dst.addUInt8(src.getValue());
    }
}
