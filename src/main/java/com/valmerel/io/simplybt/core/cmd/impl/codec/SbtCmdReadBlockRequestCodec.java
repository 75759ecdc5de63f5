/*
 * Converts a read-block request to and from a fixed four-byte payload: a 16-bit start index, then
 * a 16-bit count, both in the shared default byte order. Decode and encode handle the fields in
 * the same order, so a change to one must be made in the other too.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;

public class SbtCmdReadBlockRequestCodec  extends AbstractFixedSizeDataCodec<SbtReadBlockRequest>{
	
	public static final int ENC_DATA_SIZE = 4;
	public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

	public SbtCmdReadBlockRequestCodec() {
		super(ENC_DATA_SIZE);
	}

	@Override
	public final SbtReadBlockRequest doDecode(final IByteArrDecoder decoder) {
		// Each unsigned 16-bit read yields 0 to 65535; for example, start 10 and count 3 are read
		// as two fields holding 10 and 3.
		final int start = decoder.readUInt16(BYTE_ORDER);
		final int count = decoder.readUInt16(BYTE_ORDER);
		return new SbtReadBlockRequest(start, count);
	}

	@Override
	public final void doEncode(final SbtReadBlockRequest obj, 
			                final IByteArrEncoder enc) {
		enc.addUInt16(obj.getStartIndex(), BYTE_ORDER);
		enc.addUInt16(obj.getCount(), BYTE_ORDER);
	}
}
