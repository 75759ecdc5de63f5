/*
 * Converts a list block request to and from exactly 4 bytes: a two-byte unsigned start index
 * followed by a two-byte unsigned maximum entry count, both in the shared default byte order.
 */
package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfListBlockRequest;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;

/**
 * Default {@link CsrRfListBlockRequest} data codec.
 *
 */
public class DefaultCsrRfListBlockRequestCodec extends AbstractFixedSizeDataCodec<CsrRfListBlockRequest> {
	
	/**
	 * Encoded data full size (bytes number).
	 */
	public static final int ENC_DATA_SIZE = 4;
	
	/**
	 * Byte order.
	 */
	public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	/**
	 * Constructor.
	 */
	public DefaultCsrRfListBlockRequestCodec() {
		// Gives the base class the exact size of 4 bytes.
		super(ENC_DATA_SIZE);
	}
	
	@Override
	public final CsrRfListBlockRequest doDecode(final IByteArrDecoder dec) {
		
		// Field order is fixed: index first, then maxEntries; each read value lies in 0 to 65535.
		final int index = dec.readUInt16(BYTE_ORDER);
		final int maxEntries = dec.readUInt16(BYTE_ORDER);
		
		return new CsrRfListBlockRequest(index, maxEntries);
	}

	@Override
	public final void doEncode(final CsrRfListBlockRequest pdu, final IByteArrEncoder enc) {
		
		
		// For example index 10 and maxEntries 5 produce four bytes, the index pair first.
		enc.addUInt16(pdu.getIndex(), BYTE_ORDER);
		enc.addUInt16(pdu.getMaxEntries(), BYTE_ORDER);
	}
}
