/*
 * Encodes and decodes a CsrClassId as exactly one unsigned byte. The constructor hands the fixed
 * size ENC_DATA_SIZE to AbstractFixedSizeDataCodec, and doDecode and doEncode supply the per-value
 * byte handling for that base class.
 */
package com.valmerel.io.csr.core.model.protocol.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

public class DefaultCsrClassIdCodec extends AbstractFixedSizeDataCodec<CsrClassId> {

	// Constants ==========================================================

	public static final int ENC_DATA_SIZE = 1;

	// Constructors =======================================================

	public DefaultCsrClassIdCodec() {
		super(ENC_DATA_SIZE);
	}

	// Override: AbstractFixedSizeDataCodec ===============================

	@Override
	public final CsrClassId doDecode(final IByteArrDecoder byteDecoder) {
		// readUInt8 yields 0 to 255, so the byte 0xFF decodes to a class id of value 255, never a
		// negative number.
		return new CsrClassId(byteDecoder.readUInt8());
	}

	@Override
	public final void doEncode(final CsrClassId data, final IByteArrEncoder byteEncoder) {
		// Writes the value as one unsigned byte, which matches the one-byte ENC_DATA_SIZE passed
		// to the base class.
		byteEncoder.addUInt8(data.getValue());
	}

}
