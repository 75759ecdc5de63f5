/*
 * Builds response frames that answer a given request header. The response copies the request's
 * class and command ids, sets the response flag, clears busy, and sets error only for error
 * responses. Plain responses pair the header with the caller's payload. Error responses encode a
 * CsrErrorCode with the injected encoder and use those bytes as the payload. Every path goes
 * through createResponseHeader, which takes the declared payload length from the actual payload.
 */
package com.valmerel.io.csr.core.frame.impl;

import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.ICsrResponseFrameFactory;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;
import com.valmerel.io.csr.core.model.protocol.codec.DefaultCsrErrorCodeCodec;

public class DefaultCsrResponseFrameFactory implements ICsrResponseFrameFactory {
    /**
     * Turns an error code into the payload bytes of an error response; the no-argument constructor
     * uses a DefaultCsrErrorCodeCodec constructed with null.
     */
    private final ISimpleDataEncoder<CsrErrorCode> ecEncoder;

    public DefaultCsrResponseFrameFactory() {
	this(new DefaultCsrErrorCodeCodec(null));
    }

    public DefaultCsrResponseFrameFactory(ISimpleDataEncoder<CsrErrorCode> ecEncoder) throws IllegalArgumentException {
	ArgUtils.assertNotNull(ecEncoder);

	this.ecEncoder = ecEncoder;
    }

    @Override
    public CsrFrame createResponse(CsrHeader requestHeader) throws IllegalArgumentException {
	return createResponse(requestHeader, UBytes.EMPTY);
    }

    @Override
    public CsrFrame createResponse(CsrHeader requestHeader, UBytes payloadData) throws IllegalArgumentException {
	ArgUtils.assertNotNull(requestHeader);

	// create response frame
	CsrHeader header = createResponseHeader(requestHeader, payloadData.length(), false);
	return new CsrFrame(header, payloadData);
    }

    /**
     * Declares the actual payload length, so the frame meets DefaultCsrFrameValidator's length
     * check; the builder's IllegalArgumentException for a length it cannot hold is rewrapped as
     * "payload too large".
     */
    private CsrHeader createResponseHeader(CsrHeader requestHeader, int plDataLen, boolean errorResponse) throws IllegalArgumentException {
	ArgUtils.assertNotNull(requestHeader);

	// create header
	CsrHeader.Builder headerBuilder = new CsrHeader.Builder();
	headerBuilder.setBusy(false);
	headerBuilder.setError(errorResponse);
	headerBuilder.setResponse(true);
	headerBuilder.setClassId(requestHeader.getClassId());
	headerBuilder.setCmdId(requestHeader.getCmdId());
	try {
	    headerBuilder.setPayloadLength(plDataLen);
	}
	catch (IllegalArgumentException e) {
	    throw new IllegalArgumentException("payload too large", e);
	}
	return headerBuilder.build();
    }

    @Override
    public CsrFrame createCommandErrorResponse(CsrHeader requestHeader, CsrErrorCode ec) throws IllegalArgumentException {
	ArgUtils.assertNotNull(requestHeader);
	ArgUtils.assertNotNull(ec);

	// encode ec
	byte[] payloadData;
	try {
	    payloadData = ecEncoder.encode(ec);
	}
	catch (CodecException e) {
	    // A failure to encode the code is reported as an invalid argument, carrying the error code
	    // and the codec exception.
	    throw new IllegalArgumentException("invalid ec: " + ec, e);
	}

	// create header
	CsrHeader header = createResponseHeader(requestHeader, payloadData.length, true);
	// The encoded array's length already set the header's declared length, so the header and the
	// payload agree.
	return new CsrFrame(header, UBytes.createUnsafe(payloadData));
    }

}
