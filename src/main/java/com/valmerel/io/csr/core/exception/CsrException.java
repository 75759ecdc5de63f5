package com.valmerel.io.csr.core.exception;

import java.io.IOException;

/**
 * Represents an error during the communication with CSR.
 */
public class CsrException extends IOException {
	// --
	// -- Private Constants
	private static final long serialVersionUID = 1L;
	
	
	// --
	// -- Construction
	/**
	 * Constructor without message and cause.
	 */
	public CsrException() {
		// chain
		super();
	}
	
	/**
	 * @param message error message
	 * @param cause cause of the error
	 */
	public CsrException(final String message, final Throwable cause) {
		// chain
		super(message, cause);
	}
	
	/**
	 * @param message error message
	 */
	public CsrException(final String message) {
		// chain
		super(message);
	}
	
	/**
	 * @param cause cause of the error
	 */
	public CsrException(final Throwable cause) {
		// chain
		super(cause);
	}
	
}
