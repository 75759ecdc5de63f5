/*
 * Maps CsrErrorCode objects to and from a two-byte unsigned number in the common default byte
 * order. Decoding chooses the class from the number itself: values below 256 get a null class id,
 * and larger values get the class id given to the constructor. Encoding writes only the number, so
 * the class is rebuilt on decode rather than carried in the bytes.
 */
package com.valmerel.io.csr.core.model.protocol.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.number.UInt16Codec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.frame.codec.ICsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

public class DefaultCsrErrorCodeCodec implements ICsrErrorCodeCodec {

	// Variables ==========================================================

	// === Final ===========================================

	private final CsrClassId classId;

	/**
	 * A 16-bit unsigned codec, which is why getEncodedSize reports 2.
	 */
	private final ISimpleDataCodec<Integer> ecValueCodec;

	// Constructors =======================================================

	public DefaultCsrErrorCodeCodec(final CsrClassId classId) {
		super();
		this.classId = classId;
		this.ecValueCodec = new UInt16Codec(CsrCommonCodecConstants.DEFAULT_BYTE_ORDER);
	}

	// Interface: ICsrErrorCodeCodec ======================================

	@Override
	public CsrErrorCode decode(final IBytes data)
			throws IllegalArgumentException, CodecException {

		final int ecValue = this.ecValueCodec.decode(data).intValue();
		try {
			// For example, 0x0010 (16) becomes CsrErrorCode(null, 16) and 0x0110 (272) becomes
			// CsrErrorCode(classId, 272); an IllegalArgumentException from the CsrErrorCode
			// constructor is rethrown as a CodecException.
			return (ecValue < 256) ? new CsrErrorCode(null, ecValue) : new CsrErrorCode(this.classId, ecValue);

		} catch (final IllegalArgumentException e) {
			throw new CodecException("internal error", e);
		}
	}

	@Override
	public CsrErrorCode decode(final byte[] data)
			throws IllegalArgumentException, CodecException {

		final int ecValue = this.ecValueCodec.decode(data).intValue();
		try {
			// Same value-based class choice as the IBytes overload, so both inputs give identical
			// results for identical bytes.
			return (ecValue < 256) ? new CsrErrorCode(null, ecValue) : new CsrErrorCode(this.classId, ecValue);

		} catch (final IllegalArgumentException e) {
			throw new CodecException("internal error", e);
		}
	}

	@Override
	public byte[] encode(final CsrErrorCode csrErrorCode)
			throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull(csrErrorCode);
		// Only the numeric value is written; the class id of csrErrorCode is dropped here and
		// restored on decode from the value range and this codec's classId.
		return this.ecValueCodec.encode(csrErrorCode.getErrorCodeValue());
	}

	@Override
	public CsrClassId getClassId() {
		return this.classId;
	}

	@Override
	public int getEncodedSize() {
		// Fixed at two bytes, matching the width of ecValueCodec.
		return 2;
	}
}
