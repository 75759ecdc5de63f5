/*
 * Session start failure raised when the remote side reports an authentication error during the
 * handshake.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslClientSessionInitRemoteAuthException extends CslClientSessionInitException {

	private static final long serialVersionUID = 1L;

	public CslClientSessionInitRemoteAuthException(String message, Throwable cause, int stepIndex) {
		super(message, cause, stepIndex);
	}
}
