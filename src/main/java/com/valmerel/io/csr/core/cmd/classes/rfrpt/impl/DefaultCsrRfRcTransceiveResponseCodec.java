package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveResponse;

/**
 * Default {@link CsrRfRcTransceiveResponse} data codec.
 * {@link #doDecode(IByteArrDecoder) Decoding} reads the "has more" flag and takes all remaining bytes as data; if no
 * bytes remain, data is set to empty. {@link #doEncode(Object, IByteArrEncoder) Encoding} of this
 * codec is straight concatenation of all fields.
 *
 */
public class DefaultCsrRfRcTransceiveResponseCodec extends AbstractSimpleDataCodec<CsrRfRcTransceiveResponse> {

	/**
	 * Minimal encoded data size (bytes number) when minimal fields are placed on.
	 */
	public static final int MIN_ENC_DATA_SIZE = 1; 

	// ////////////////////////////////////////////////////////////////////////
	
	@Override
	public final CsrRfRcTransceiveResponse doDecode(final IByteArrDecoder dec) {
		
		// Only the flag is required; exactly 1 byte decodes to a response with empty data.
		AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);

		// Decoding minimal fields.
		
		// Field 1: has more flag.
		final boolean hasMore = dec.readBool();
		// Everything after the flag is data, and no length prefix is used. For example, 4 bytes
		// gives the flag plus 3 data bytes.
		final int remainingData = dec.getRemaining();
		
		// Handling optional fields.
		
		// Field 2: data.
		final UBytes data;
		// With no bytes left, data is the shared empty value instead of a zero-length read.
		if (remainingData == 0) {
			data = UBytes.EMPTY;
		}
		else {
			AbstractSimpleDataDecoderSupport.requireRemaining(dec, remainingData);
			data = dec.readUBytes(remainingData);
		}
		
		return new CsrRfRcTransceiveResponse(hasMore, data); 
	}

	@Override
	public final void doEncode(final CsrRfRcTransceiveResponse csrData, final IByteArrEncoder enc) {

		// No length is written, so data can only be recovered when it ends the buffer.
		
		// Field 1: has more flag.
		enc.addBool(csrData.hasMore());

		// Field 2: data.
		enc.addByteArr(csrData.getData());
	}
}
