/*
 * Sibling of the adapter and manager exceptions under BtleException for driver-level failures;
 * constructors forward their arguments unchanged to the parent.
 */
package com.valmerel.io.btle.api.exception;

public class BtleDriverException extends BtleException {
	private static final long serialVersionUID = 1L;

	public BtleDriverException() {
		super();
	}
	
	public BtleDriverException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleDriverException(String message) {
		super(message);
	}

	public BtleDriverException(Throwable cause) {
		super(cause);
	}
}
