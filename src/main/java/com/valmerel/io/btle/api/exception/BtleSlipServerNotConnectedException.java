/*
 * Server-side not-connected case; it extends BtleSlipNotConnectedException, so it falls under the
 * connection library's NotConnectedException rather than under BtleException.
 */
package com.valmerel.io.btle.api.exception;

public class BtleSlipServerNotConnectedException extends BtleSlipNotConnectedException {
	private static final long serialVersionUID = 1L;

	public BtleSlipServerNotConnectedException() {
		super();
	}
	
	public BtleSlipServerNotConnectedException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleSlipServerNotConnectedException(String message) {
		super(message);
	}

	public BtleSlipServerNotConnectedException(Throwable cause) {
		super(cause);
	}
}
