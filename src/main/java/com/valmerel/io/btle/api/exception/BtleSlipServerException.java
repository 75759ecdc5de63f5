/*
 * Server branch directly under BtleException and parent of the server start failure; each
 * constructor forwards its arguments unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleSlipServerException extends BtleException {
	private static final long serialVersionUID = 1L;

	public BtleSlipServerException() {
		super();
	}
	
	public BtleSlipServerException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleSlipServerException(String message) {
		super(message);
	}

	public BtleSlipServerException(Throwable cause) {
		super(cause);
	}
}
