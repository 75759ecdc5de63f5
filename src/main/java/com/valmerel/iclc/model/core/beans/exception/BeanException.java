/*
 * Checked exception at the root of the bean error types; its four constructors pass message and
 * cause unchanged to Exception.
 */
package com.valmerel.iclc.model.core.beans.exception;

public class BeanException extends Exception {

	private static final long serialVersionUID = 1L;

	public BeanException() {
		super();
	}

	public BeanException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public BeanException(final String message) {
		super(message);
	}

	public BeanException(final Throwable cause) {
		super(cause);
	}

}
