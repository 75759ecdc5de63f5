package com.valmerel.io.csr.core.cmd.classes.rfrpt.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRcTransceiveRequest;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;

/**
 * Default {@link CsrRfRcTransceiveRequest} data codec.
 * {@link #doDecode(IByteArrDecoder) Decoding} reads the handle and takes all remaining bytes as data; if no bytes
 * remain, data is set to empty. {@link #doEncode(Object, IByteArrEncoder) Encoding} of this
 * codec is straight concatenation of all fields.
 *
 */
public class DefaultCsrRfRcTransceiveRequestCodec extends AbstractSimpleDataCodec<CsrRfRcTransceiveRequest> {

	/**
	 * Minimal encoded data size (bytes number) when minimal fields are placed on.
	 */
	public static final int MIN_ENC_DATA_SIZE = 2; 

	/**
	 * Byte order.
	 */
	public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;
	
	// ////////////////////////////////////////////////////////////////////////
	
	@Override
	public final CsrRfRcTransceiveRequest doDecode(final IByteArrDecoder dec) {
		
		// Only the handle is required; exactly 2 bytes decodes to a request with empty data.
		AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);

		// Decoding minimal fields.
		
		// Field 1: handle.
		final int handle = dec.readUInt16(BYTE_ORDER);
		// Everything after the handle is data, and no length prefix is used. For example, 5 bytes
		// gives the handle plus 3 data bytes, so this codec must receive exactly one request.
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
		
		return new CsrRfRcTransceiveRequest(new CsrRfRcHandle(handle), data);
	}

	@Override
	public final void doEncode(final CsrRfRcTransceiveRequest csrData, final IByteArrEncoder enc) {
		
		// No length is written, so data can only be recovered when it ends the buffer.
		
		// Field 1: handle.
		enc.addUInt16(csrData.getHandle().getValue(), BYTE_ORDER);
		
		// Field 2: data.
		enc.addByteArr(csrData.getData());
	}
}
