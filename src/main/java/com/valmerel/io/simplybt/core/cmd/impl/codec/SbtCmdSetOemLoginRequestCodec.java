/*
 * Converts an OEM login password to and from bytes. A leading flag byte with bit 0 set means a
 * length byte and that many password bytes follow. A clear flag means there is no password, and
 * decode maps that to the shared empty value. Encode picks its branch from whether the password is
 * empty, while decode picks it from the flag.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

import lombok.SneakyThrows;

public class SbtCmdSetOemLoginRequestCodec extends AbstractSimpleDataCodec<SbtOemLoginPwd> {
	
	/**
	 * Bit position of the enable flag within the first byte.
	 */
	public static final int FLAG_INDEX_ENABLE = 0;

	public SbtCmdSetOemLoginRequestCodec() {
	}

	@Override
	@SneakyThrows
	public final SbtOemLoginPwd doDecode(final IByteArrDecoder decoder) {
		AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
		final boolean withEncKey = BitUtils.isBitSet(decoder.readUInt8(), FLAG_INDEX_ENABLE);
		final  SbtOemLoginPwd encKey;
		if(withEncKey) {
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
			final int encKeyLeng = decoder.readUInt8();
			
			// The length byte ranges from 0 to 255; for example, flag 0x01, then length 3, then
			// three bytes decodes to a three-byte password.
			AbstractSimpleDataDecoderSupport.requireRemaining(decoder, encKeyLeng);
			final byte[] encKeyData = decoder.readByteArr(encKeyLeng);
			// Errors from building the password are rethrown as input errors, so callers see a
			// single failure type for bad data.
			try {
				encKey = new SbtOemLoginPwd(UBytes.createUnsafe(encKeyData));
			}catch (RuntimeException e) {
				throw new InvalidInputException(e);
			}
		} else {
			// Without the flag, the payload must be exactly that one byte.
			if(decoder.getRemaining() > 0) {
				throw new InvalidInputException("overfull buffer: " + decoder.getRemaining());
			}
			encKey = SbtOemLoginPwd.EMPTY;
		}
		return encKey;
	}

	@Override
	public final void doEncode(final SbtOemLoginPwd obj, 
			                final IByteArrEncoder enc) {
		if(obj.isEmpty()) {
			enc.addUInt8(0);
		} else {
			int flagsMask = 0;
			flagsMask = BitUtils.setBit(flagsMask, FLAG_INDEX_ENABLE);
			enc.addUInt8(flagsMask);
			
			final AbstractBytes data = obj.getData();
			// The length is a single unsigned byte and must match the data written right after it.
			enc.addUInt8(data.length());
			enc.addByteArr(data);
		}
	}
}
