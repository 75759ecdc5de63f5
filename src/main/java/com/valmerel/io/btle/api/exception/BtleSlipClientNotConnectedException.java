/*
 * Client-side not-connected case; it extends BtleSlipNotConnectedException, so it sits under the
 * connection library's NotConnectedException rather than under BtleException.
 */
package com.valmerel.io.btle.api.exception;

public class BtleSlipClientNotConnectedException extends BtleSlipNotConnectedException {
	private static final long serialVersionUID = 1L;

	public BtleSlipClientNotConnectedException() {
		super();
	}
	
	public BtleSlipClientNotConnectedException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleSlipClientNotConnectedException(String message) {
		super(message);
	}

	public BtleSlipClientNotConnectedException(Throwable cause) {
		super(cause);
	}
}
