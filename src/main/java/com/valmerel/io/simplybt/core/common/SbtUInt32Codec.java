/*
 * Encodes and decodes an unsigned 32-bit value, carried in a Long so the full 0 to 4294967295
 * range fits, as four bytes in the shared default byte order.
 */
package com.valmerel.io.simplybt.core.common;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;

import lombok.SneakyThrows;

public final class SbtUInt32Codec extends AbstractFixedSizeDataCodec<Long> {

	public static final int ENC_DATA_SIZE = 4;
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	public SbtUInt32Codec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	@SneakyThrows
	public void doEncode(final Long value, final IByteArrEncoder outEncoder) {
		// An IllegalArgumentException from the encoder is rethrown as InvalidInputException
		// through @SneakyThrows. A null value fails earlier, with NullPointerException at
		// longValue.
		try {
			outEncoder.addUInt32(value.longValue(), BYTE_ORDER);
		} catch (final IllegalArgumentException e) {
			throw new InvalidInputException("value out of range: " + value, e);
		}
	}

	@Override
	public Long doDecode(final IByteArrDecoder decoder) {
		return decoder.readUInt32(BYTE_ORDER);
	}
}
