/*
 * Marker subtype of BtleAdapterException that lets callers catch the busy case apart from other
 * adapter failures; each constructor forwards its arguments unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterBusyException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterBusyException() {
		super();
	}
	
	public BtleAdapterBusyException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleAdapterBusyException(String message) {
		super(message);
	}

	public BtleAdapterBusyException(Throwable cause) {
		super(cause);
	}
}
