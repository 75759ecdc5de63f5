/*
 * Marker subtype of BtleAdapterException for an adapter that cannot be reached; each constructor
 * passes message and cause straight to the parent unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterNotAvailableException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterNotAvailableException() {
		super();
	}
	
	public BtleAdapterNotAvailableException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterNotAvailableException(String message) {
		super(message);
	}

	public BtleAdapterNotAvailableException(Throwable cause) {
		super(cause);
	}
	
	
}
