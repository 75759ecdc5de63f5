/*
 * Fixed six-byte codec for device MAC addresses. Decoding reads exactly six bytes and wraps them.
 * Encoding writes the bytes returned by getData unchanged.
 */
package com.valmerel.io.simplybt.core.model.device.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;

public final class SbtDeviceMacAddressCodec extends AbstractFixedSizeDataCodec<SbtDeviceMacAddress> {

	/**
	 * Byte count both declared to the base class and read during decoding.
	 */
	public static final int ENC_DATA_SIZE = 6;

	public SbtDeviceMacAddressCodec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	public final SbtDeviceMacAddress doDecode(IByteArrDecoder decoder) {
		UBytes data = decoder.readUBytes(ENC_DATA_SIZE);
		return new SbtDeviceMacAddress(data);
	}

	@Override
	public final void doEncode(SbtDeviceMacAddress data, IByteArrEncoder encoder) {
		encoder.addByteArr(data.getData());
	}

}
