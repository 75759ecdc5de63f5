/*
 * Property exception for failures while writing a bean property; each constructor forwards to the
 * matching BeanPropertyException constructor, so the message is formatted the same way.
 */
package com.valmerel.iclc.model.core.beans.exception;

public class BeanPropertyWriteException extends BeanPropertyException {

	public static final long serialVersionUID = 1L;

	public BeanPropertyWriteException(final String propName,
			final String message) {
		super(propName, message);
	}

	public BeanPropertyWriteException(final String propName,
			final Throwable cause) {
		super(propName, cause);
	}

	public BeanPropertyWriteException(final String propName,
			final String message, final Throwable cause) {
		super(propName, message, cause);
	}

}
