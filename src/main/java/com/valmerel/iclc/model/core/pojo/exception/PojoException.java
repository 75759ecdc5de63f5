/*
 * Unchecked root exception for the pojo errors below; each of the four constructors passes its
 * arguments straight to RuntimeException.
 */
package com.valmerel.iclc.model.core.pojo.exception;

public class PojoException extends RuntimeException {

	public static final long serialVersionUID = 1L;

	public PojoException() {

	    super();
	}

	public PojoException(String message, Throwable cause) {

	    super(message, cause);
	}

	public PojoException(String message) {

	    super(message);
	}

	public PojoException(Throwable cause) {

	    super(cause);
	}
}
