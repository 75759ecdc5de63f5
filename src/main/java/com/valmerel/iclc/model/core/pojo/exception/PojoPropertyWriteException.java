/*
 * Sibling of the read variant with the same three constructors, all delegating to
 * PojoPropertyException so the message carries the property name prefix.
 */
package com.valmerel.iclc.model.core.pojo.exception;

public class PojoPropertyWriteException extends PojoPropertyException {

	public static final long serialVersionUID = 1L;

	public PojoPropertyWriteException(String propName, String message) {

        super(propName, message);
    }

    public PojoPropertyWriteException(String propName, Throwable cause) {

        super(propName, cause);
    }

    public PojoPropertyWriteException(String propName, String message, Throwable cause) {

        super(propName, message, cause);
    }
}
