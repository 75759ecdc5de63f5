/*
 * Base of the client session exception family, placing session failures under the client I/O
 * exception so a catch of CslClientIoException also receives them.
 */
package com.valmerel.io.csl.client.session.exception;

import com.valmerel.io.csl.client.exception.CslClientIoException;

public class CslClientSessionException
		extends CslClientIoException {
	private static final long serialVersionUID = 1L;

	public CslClientSessionException() {
		super();
	}

	public CslClientSessionException(String message, Throwable cause) {
		super(message, cause);
	}

	public CslClientSessionException(String message) {
		super(message);
	}

	public CslClientSessionException(Throwable cause) {
		super(cause);
	}

}
