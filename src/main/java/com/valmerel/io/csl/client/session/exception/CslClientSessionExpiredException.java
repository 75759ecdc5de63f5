/*
 * Signals a session that has run out, such as a unicast session whose TA numbers are used up;
 * handlers for invalid sessions also catch it.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslClientSessionExpiredException extends CslClientSessionInvalidException {
	private static final long serialVersionUID = 1L;

	public CslClientSessionExpiredException() {
		super();
	}

	public CslClientSessionExpiredException(String message, Throwable cause) {
		super(message, cause);
	}

	public CslClientSessionExpiredException(String message) {
		super(message);
	}

	public CslClientSessionExpiredException(Throwable cause) {
		super(cause);
	}

}
