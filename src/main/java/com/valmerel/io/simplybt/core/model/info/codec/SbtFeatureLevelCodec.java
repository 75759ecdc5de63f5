/*
 * Converts a feature level to and from a fixed two-byte field. Decoding reads one unsigned 16-bit
 * number in the project's default byte order and wraps it in the model. Encoding writes the
 * wrapped number back the same way.
 */
package com.valmerel.io.simplybt.core.model.info.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

public final class SbtFeatureLevelCodec extends AbstractFixedSizeDataCodec<SbtFeatureLevel>
{
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	/**
	 * The base class is given this size, so it must match the 16-bit read and write below.
	 */
	public static final int ENC_DATA_SIZE = 2;
	
	public SbtFeatureLevelCodec()
	{
		super(ENC_DATA_SIZE);
	}

	@Override
	public SbtFeatureLevel doDecode(IByteArrDecoder decoder)
	{
		int value = decoder.readUInt16(BYTE_ORDER);
		return new SbtFeatureLevel(value);
	}

	@Override
	public void doEncode(SbtFeatureLevel data, IByteArrEncoder encoder)
	{
		encoder.addUInt16(data.getValue(), BYTE_ORDER);
	}
	
}
