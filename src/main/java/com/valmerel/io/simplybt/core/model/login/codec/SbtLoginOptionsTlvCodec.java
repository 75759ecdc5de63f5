/*
 * Converts SbtLoginOptions to and from a TLV whose tag is 0x40 and whose value is exactly one byte
 * holding the option bits. decode rejects any other tag or value length with
 * InvalidInputException. canDecode compares only the tag, so input it accepts can still fail in
 * decode on length. encode wraps any runtime failure in a CodecException.
 */
package com.valmerel.io.simplybt.core.model.login.codec;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

public final class SbtLoginOptionsTlvCodec implements ISbtModelTlvCodec<SbtLoginOptions> {

	public static final int TAG_ID = SbtLoginTlvCodecConstants.TAG_ID_LOGIN_OPTIONS;

	@Override
	public SbtLoginOptions decode(SbtTlv input) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(input);
		if(input.getTag() != TAG_ID) {
			throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(input.getTag()));
		}

		UBytes value = input.getValue();
		// A value of zero bytes or of two or more bytes is refused here, before any byte is read.
		if(value.length() != 1) {
			throw new InvalidInputException(DeviceUtils.appendLength(value, new StringBuilder("invalid value size: ")));
		}

		// Masking with 0xFF turns the signed byte into 0..255; for example the byte -128 becomes
		// 128, which the SbtLoginOptions UInt8 check then accepts.
		int loginOptionsValue = value.get(0) & 0xFF;

		return new SbtLoginOptions(loginOptionsValue);
	}

	@Override
	public SbtTlv encode(SbtLoginOptions input) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(input);

		try {
			// The cast keeps the low eight bits; getValue is already limited to 0..255, so no bits
			// are lost.
			UBytes value = UBytes.create(new byte[]{(byte)input.getValue()});
			return new SbtTlv(TAG_ID, value);
		}catch (RuntimeException e) {
			throw new CodecException("internal encoding error", e);
		}
	}

	@Override
	public boolean canDecode(SbtTlv input) throws IllegalArgumentException {
		ArgUtils.assertNotNull(input);
		return TAG_ID == input.getTag();
	}

}
