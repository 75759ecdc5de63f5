/*
 * Session start failure raised when local authentication of the handshake fails, keeping the step
 * index.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslClientSessionInitLocalAuthException extends CslClientSessionInitException {

	private static final long serialVersionUID = 1L;

	public CslClientSessionInitLocalAuthException(String message, Throwable cause, int stepIndex) {
		super(message, cause, stepIndex);
	}

}
