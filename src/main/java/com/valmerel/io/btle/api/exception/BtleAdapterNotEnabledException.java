/*
 * Parent of the not powered and RF killed exceptions, so one catch of this type handles both; each
 * constructor forwards its arguments unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterNotEnabledException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterNotEnabledException() {
		super();
	}
	
	public BtleAdapterNotEnabledException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterNotEnabledException(String message) {
		super(message);
	}

	public BtleAdapterNotEnabledException(Throwable cause) {
		super(cause);
	}
}
