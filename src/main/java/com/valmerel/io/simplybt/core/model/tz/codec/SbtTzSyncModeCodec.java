/*
 * Converts a time zone sync mode to and from a single unsigned byte, relying on the fixed-size
 * codec base with a size of one byte.
 */
package com.valmerel.io.simplybt.core.model.tz.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.tz.SbtTzSyncMode;

/**
 * Codec for {@link SbtTzSyncMode} objects.
 */
public class SbtTzSyncModeCodec extends AbstractFixedSizeDataCodec<SbtTzSyncMode> {

	/**
	 * The whole encoding is one byte.
	 */
	public static final int ENC_DATA_SIZE = java.lang.Byte.BYTES;

	// -------------------------------------------------------------------------

	public SbtTzSyncModeCodec() {
		super(ENC_DATA_SIZE);
	}

	// -------------------------------------------------------------------------

	@Override
	public final SbtTzSyncMode doDecode(final IByteArrDecoder decoder) {

		// Any value from 0 to 255 is passed to the SbtTzSyncMode constructor as it stands.
		final int v = decoder.readUInt8();

		return new SbtTzSyncMode(v);
	}

	@Override
	public final void doEncode(final SbtTzSyncMode syncMode, final IByteArrEncoder encoder) {

		// The mode's value is written as a single unsigned byte.
		encoder.addUInt8(syncMode.getValue());
	}
}
