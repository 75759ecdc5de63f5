/*
 * Validates CSR headers and frames. Request checks reject the response and error flags, and
 * response checks require the response flag. The frame-level methods first reject a missing header
 * and then run the header-level check of the same kind. Next they compare the actual payload
 * length with the header's declared length. Last they test flag and payload-size combinations.
 * Each failure throws the request- or response-specific invalid-frame exception, and every
 * argument first goes through ArgUtils.assertNotNull.
 */
package com.valmerel.io.csr.core.frame.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.ICsrFrameValidator;
import com.valmerel.io.csr.core.frame.exception.CsrInvalidRequestFrameException;
import com.valmerel.io.csr.core.frame.exception.CsrInvalidResponseFrameException;

public class DefaultCsrFrameValidator implements ICsrFrameValidator {

    /**
     * A request header must carry neither the response flag nor the error flag; busy is not tested
     * here, so a busy request header passes this check.
     */
    public void checkRequest(CsrHeader requestHeader) throws IllegalArgumentException, CsrInvalidRequestFrameException {
	ArgUtils.assertNotNull(requestHeader);

	// check frame type
	if (requestHeader.isResponse()) {
	    throw new CsrInvalidRequestFrameException("response header" + " flag set");
	}
	if (requestHeader.isError()) {
	    throw new CsrInvalidRequestFrameException("error header" + " flag set");
	}
    }

    /**
     * Only the response flag is required here; the busy and error combinations depend on payload
     * length, so the frame-level overload checks them.
     */
    public void checkResponse(CsrHeader responseHeader) throws IllegalArgumentException, CsrInvalidResponseFrameException {
	ArgUtils.assertNotNull(responseHeader);

	// check frame type
	if (!responseHeader.isResponse()) {
	    throw new CsrInvalidResponseFrameException("response header" + " flag NOT set");
	}

    }

    @Override
    public void checkResponse(CsrFrame responseFrame) throws IllegalArgumentException, CsrInvalidResponseFrameException {
	ArgUtils.assertNotNull(responseFrame);

	// frame has header?
	CsrHeader responseHeader = responseFrame.getHeader();
	if (responseHeader == null) {
	    throw new CsrInvalidResponseFrameException("frame without header");
	}

	// check header basics
	checkResponse(responseHeader);

	// check payload data length
	int actualPlDataLen = responseFrame.getPayloadData().length();
	int expectecPlDataLen = responseHeader.getPayloadLength();
	// Declared and actual lengths must match exactly, e.g. a header declaring 4 bytes with a
	// 3-byte payload fails here, before any flag combination is looked at.
	if (actualPlDataLen != expectecPlDataLen) {
	    throw new CsrInvalidResponseFrameException("Pl data length mismatch - exp.: " + expectecPlDataLen + "; got: " + actualPlDataLen);
	}

	// check flag combination (busy / error)
	if (responseHeader.isBusy() && responseHeader.isError()) {
	    throw new CsrInvalidResponseFrameException("illegal flag combination (busy, error)");
	}

	// check combination (busy / payload data size)
	if (responseHeader.isBusy() && (actualPlDataLen != 0)) {
	    throw new CsrInvalidResponseFrameException("illegal: busy flag set and PL data attached");
	}

	// check combination (error / payload data size)
	if (responseHeader.isError() && (actualPlDataLen != 2)) {
	    throw new CsrInvalidResponseFrameException("illegal EC data size: " + responseFrame.getPayloadData());
	}
    }

    /**
     * Mirrors the response check but skips the busy/error combination and the error payload size,
     * since checkRequest(CsrHeader) already rejects any error flag.
     */
    @Override
    public void checkRequest(CsrFrame requestFrame) throws IllegalArgumentException, CsrInvalidRequestFrameException {
	ArgUtils.assertNotNull(requestFrame);

	// check header (basics)
	CsrHeader requestHeader = requestFrame.getHeader();
	if (requestHeader == null) {
	    throw new CsrInvalidRequestFrameException("frame without header");
	}
	checkRequest(requestHeader);

	// check payload data length
	int actualPlDataLen = requestFrame.getPayloadData().length();
	int expectecPlDataLen = requestHeader.getPayloadLength();
	if (actualPlDataLen != expectecPlDataLen) {
	    throw new CsrInvalidRequestFrameException("Pl data length mismatch - exp.: " + expectecPlDataLen + "; got: " + actualPlDataLen);
	}

	// check combination (busy / payload data size)
	if (requestHeader.isBusy() && (actualPlDataLen != 0)) {
	    throw new CsrInvalidRequestFrameException("illegal: busy flag set and PL data attached");
	}

    }

}
