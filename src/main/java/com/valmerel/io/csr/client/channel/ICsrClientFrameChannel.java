/*
 * Request/response channel tied to one client session: sendReceive sends one CSR frame and waits,
 * bounded by timeout, for the reply frame.
 */
package com.valmerel.io.csr.client.channel;

import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.frame.CsrFrame;

public interface ICsrClientFrameChannel {

	public ICsrClientSession getSession();

	public CsrFrame sendReceive(
			CsrFrame request,
			int timeout
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException;

}
