/*
 * Marker subtype of BtleAdapterException for an operation the adapter does not support; each
 * constructor hands message and cause unchanged to the parent.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterOpNotSupportedException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterOpNotSupportedException() {
		super();
	}
	
	public BtleAdapterOpNotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterOpNotSupportedException(String message) {
		super(message);
	}

	public BtleAdapterOpNotSupportedException(Throwable cause) {
		super(cause);
	}
}
