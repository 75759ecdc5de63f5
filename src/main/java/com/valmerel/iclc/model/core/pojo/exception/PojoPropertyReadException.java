/*
 * PojoPropertyException subtype whose three constructors hand property name, message and cause to
 * the parent, which builds the "property: '...'" text and stores the name.
 */
package com.valmerel.iclc.model.core.pojo.exception;

public class PojoPropertyReadException extends PojoPropertyException {

	public static final long serialVersionUID = 1L;

	public PojoPropertyReadException(String propName, String message) {

        super(propName, message);
    }

    public PojoPropertyReadException(String propName, Throwable cause) {

        super(propName, cause);
    }

    public PojoPropertyReadException(String propName, String message, Throwable cause) {

        super(propName, message, cause);
    }
}
