/*
 * Sibling of the adapter and driver exceptions directly under BtleException; each constructor
 * forwards message and cause to the parent unchanged.
 */
package com.valmerel.io.btle.api.exception;

public class BtleManagerException extends BtleException {
	private static final long serialVersionUID = 1L;

	public BtleManagerException() {
		super();
	}
	
	public BtleManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	public BtleManagerException(String message) {
		super(message);
	}

	public BtleManagerException(Throwable cause) {
		super(cause);
	}
}
