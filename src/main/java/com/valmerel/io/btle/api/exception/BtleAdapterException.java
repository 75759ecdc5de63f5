/*
 * Middle layer of the adapter exceptions: it extends BtleException, and the busy, unavailable, not
 * enabled and operation exceptions extend it.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterException extends BtleException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterException() {
		super();
	}
	
	public BtleAdapterException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterException(String message) {
		super(message);
	}

	public BtleAdapterException(Throwable cause) {
		super(cause);
	}
}
