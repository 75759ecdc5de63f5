/*
 * Extends IOException directly rather than BtleException, so a catch of BtleException does not
 * receive it; constructors forward unchanged.
 */
package com.valmerel.io.btle.api.exception;

import java.io.IOException;

public class BtleSlipIoException extends IOException {
	private static final long serialVersionUID = 1L;

	public BtleSlipIoException() {
		super();
	}
	
	public BtleSlipIoException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleSlipIoException(String message) {
		super(message);
	}

	public BtleSlipIoException(Throwable cause) {
		super(cause);
	}
}
