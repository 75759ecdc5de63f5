/*
 * Parent of the excessive scanning exception, so a catch of this type also receives scan refusals
 * that carry a retry timestamp; constructors forward unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterOpNotPermittedException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterOpNotPermittedException() {
		super();
	}
	
	public BtleAdapterOpNotPermittedException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterOpNotPermittedException(String message) {
		super(message);
	}

	public BtleAdapterOpNotPermittedException(Throwable cause) {
		super(cause);
	}
}
