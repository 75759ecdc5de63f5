/*
 * Adds one-way send and a separate timed receive to the request/response channel, so frames need
 * not pair one request with one reply.
 */
package com.valmerel.io.csr.client.channel;

import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.frame.CsrFrame;

public interface ICsrClientFrameChannelExt extends ICsrClientFrameChannel {

	public CsrFrame receive(int timeout) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException;

	public void send(CsrFrame frame) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientIoException;

}
