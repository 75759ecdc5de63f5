/*
 * Frame exception thrown by DefaultCsrFrameValidator when a request header or frame breaks a rule;
 * constructors take a message, a cause or both.
 */
package com.valmerel.io.csr.core.frame.exception;

public class CsrInvalidRequestFrameException extends CsrFrameException {
    private static final long serialVersionUID = 1L;

    public CsrInvalidRequestFrameException(String message, Throwable cause) {
	super(message, cause);
    }

    public CsrInvalidRequestFrameException(String message) {
	super(message);
    }

    public CsrInvalidRequestFrameException(Throwable cause) {
	super(cause);
    }

}
