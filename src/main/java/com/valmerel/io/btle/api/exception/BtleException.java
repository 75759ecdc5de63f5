/*
 * Root of the Btle exception tree; extending IOException makes it checked, so any IOException
 * handler also catches it.
 */
package com.valmerel.io.btle.api.exception;

import java.io.IOException;

public class BtleException extends IOException {
	private static final long serialVersionUID = 1L;

	public BtleException() {
		super();
	}
	
	public BtleException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleException(String message) {
		super(message);
	}

	public BtleException(Throwable cause) {
		super(cause);
	}
}
