/*
 * Subtype of BtleAdapterNotEnabledException, so a not enabled handler also catches it; each
 * constructor passes its arguments unchanged to the parent.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterRfKilledException extends BtleAdapterNotEnabledException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterRfKilledException() {
		super();
	}
	
	public BtleAdapterRfKilledException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterRfKilledException(String message) {
		super(message);
	}

	public BtleAdapterRfKilledException(Throwable cause) {
		super(cause);
	}
}
