/*
 * Subtype of BtleAdapterNotEnabledException, so a handler for the not enabled case also receives
 * it; each constructor passes its arguments unchanged to the parent.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterNotPoweredException extends BtleAdapterNotEnabledException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterNotPoweredException() {
		super();
	}
	
	public BtleAdapterNotPoweredException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterNotPoweredException(String message) {
		super(message);
	}

	public BtleAdapterNotPoweredException(Throwable cause) {
		super(cause);
	}
}
