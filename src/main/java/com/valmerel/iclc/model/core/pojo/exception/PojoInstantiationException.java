/*
 * PojoException subtype whose three constructors forward a message, a cause or both; unlike its
 * parent it has no no-argument constructor.
 */
package com.valmerel.iclc.model.core.pojo.exception;

public class PojoInstantiationException extends PojoException {

	public static final long serialVersionUID = 1L;

	public PojoInstantiationException(String message, Throwable cause) {

	    super(message, cause);
	}

	public PojoInstantiationException(String message) {

	    super(message);
	}

	public PojoInstantiationException(Throwable cause) {

	    super(cause);
	}
}
