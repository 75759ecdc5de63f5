/*
 * Exception subclass of CsrFrameException for failures while creating frames; its three
 * constructors pass a message, a cause or both to the superclass.
 */
package com.valmerel.io.csr.core.frame.exception;

public class CsrFrameCreationException extends CsrFrameException {
    private static final long serialVersionUID = 1L;

    public CsrFrameCreationException(String message, Throwable cause) {
	super(message, cause);
    }

    public CsrFrameCreationException(String message) {
	super(message);
    }

    public CsrFrameCreationException(Throwable cause) {
	super(cause);
    }

}
