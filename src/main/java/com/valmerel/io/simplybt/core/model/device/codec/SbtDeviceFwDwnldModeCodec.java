/*
 * Fixed one-byte codec. Decoding reads one unsigned byte, so the value falls in 0 to 255, and
 * wraps it in SbtDeviceFwDwnldMode. Encoding writes the wrapped value back as a single unsigned
 * byte.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;

public final class SbtDeviceFwDwnldModeCodec extends AbstractFixedSizeDataCodec<SbtDeviceFwDwnldMode> {	

	/**
	 * Passed to the base class as the fixed encoded length.
	 */
	public static final int ENC_DATA_SIZE = 1;
	
	public SbtDeviceFwDwnldModeCodec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	public final SbtDeviceFwDwnldMode doDecode(IByteArrDecoder decoder) {
		int value = decoder.readUInt8();
		return new SbtDeviceFwDwnldMode(value);
	}

	@Override
	public final void doEncode(SbtDeviceFwDwnldMode data, IByteArrEncoder encoder) {
		encoder.addUInt8(data.getValue());
	}
	
}
