/*
 * Signals use of a session that is no longer valid; parent of the expired-session exception and
 * itself a client session exception.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslClientSessionInvalidException
		extends CslClientSessionException {
	private static final long serialVersionUID = 1L;

	public CslClientSessionInvalidException() {
		super();
	}

	public CslClientSessionInvalidException(String message, Throwable cause) {
		super(message, cause);
	}

	public CslClientSessionInvalidException(String message) {
		super(message);
	}

	public CslClientSessionInvalidException(Throwable cause) {
		super(cause);
	}

}
