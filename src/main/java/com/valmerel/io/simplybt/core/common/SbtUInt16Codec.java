/*
 * Encodes and decodes an unsigned 16-bit value, carried in an Integer, as two bytes in the shared
 * default byte order. The two-byte size is handed to the fixed-size base class.
 */
package com.valmerel.io.simplybt.core.common;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;

import lombok.SneakyThrows;

public final class SbtUInt16Codec extends AbstractFixedSizeDataCodec<Integer> {

	public static final int ENC_DATA_SIZE = 2;
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	public SbtUInt16Codec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	@SneakyThrows
	public void doEncode(final Integer value, final IByteArrEncoder outEncoder) {
		// An IllegalArgumentException from the encoder is wrapped in InvalidInputException, which
		// @SneakyThrows lets escape without a throws clause. A null value instead fails with
		// NullPointerException at intValue, before the encoder is reached.
		try {
			outEncoder.addUInt16(value.intValue(), BYTE_ORDER);
		} catch (final IllegalArgumentException e) {
			throw new InvalidInputException("value out of range: " + value, e);
		}
	}

	@Override
	public Integer doDecode(final IByteArrDecoder decoder) {
		return decoder.readUInt16(BYTE_ORDER);
	}
}
