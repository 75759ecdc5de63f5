/*
 * Common parent of the client and server not-connected exceptions; it extends the connection
 * library's NotConnectedException, so it stays outside the BtleException tree.
 */
package com.valmerel.io.btle.api.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

public class BtleSlipNotConnectedException extends NotConnectedException {
	private static final long serialVersionUID = 1L;

	public BtleSlipNotConnectedException() {
		super();
	}
	
	public BtleSlipNotConnectedException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleSlipNotConnectedException(String message) {
		super(message);
	}

	public BtleSlipNotConnectedException(Throwable cause) {
		super(cause);
	}
}
