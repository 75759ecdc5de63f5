/*
 * Builds outgoing request frames. Each header has the busy, error and response flags cleared,
 * carries the given class and command ids, and takes its declared payload length from the payload
 * itself. The header is then paired with that payload in a new CsrFrame. The two-argument form
 * sends an empty payload.
 */
package com.valmerel.io.csr.core.frame.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.ICsrRequestFrameFactory;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public class DefaultCsrRequestFrameFactory implements ICsrRequestFrameFactory {

    @Override
    public CsrFrame createRequest(CsrClassId classId, CsrCmdId cmdId) throws IllegalArgumentException {
	return createRequest(classId, cmdId, UBytes.EMPTY);
    }

    @Override
    public CsrFrame createRequest(CsrClassId classId, CsrCmdId cmdId, UBytes payloadData) throws IllegalArgumentException {
	ArgUtils.assertNotNull(classId);
	ArgUtils.assertNotNull(cmdId);
	ArgUtils.assertNotNull(payloadData);

	// create header
	CsrHeader.Builder headerBuilder = new CsrHeader.Builder();

	headerBuilder.setBusy(false);
	headerBuilder.setClassId(classId);
	headerBuilder.setCmdId(cmdId);
	headerBuilder.setError(false);
	// The builder rejects lengths it cannot hold; its exception is rewrapped with a message naming
	// payload size as the cause.
	try {
	    headerBuilder.setPayloadLength(payloadData.length());
	}
	catch (IllegalArgumentException e) {
	    throw new IllegalArgumentException("payload too large", e);
	}
	headerBuilder.setResponse(false);
	CsrHeader header = headerBuilder.build();

	// create frame
	return new CsrFrame(header, payloadData);
    }

}
