/*
 * Session start failure raised when the handshake times out, carrying the step at which it
 * stopped.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslSessionInitTimeoutException
		extends CslClientSessionInitException {

	private static final long serialVersionUID = 1L;

	public CslSessionInitTimeoutException(String message, Throwable cause, int stepIndex) {
		super(message, cause, stepIndex);
	}

}
