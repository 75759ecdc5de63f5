/*
 * Frame exception thrown by DefaultCsrFrameValidator when a response header or frame breaks a
 * rule; constructors take a message, a cause or both.
 */
package com.valmerel.io.csr.core.frame.exception;

public class CsrInvalidResponseFrameException extends CsrFrameException {
    private static final long serialVersionUID = 1L;

    public CsrInvalidResponseFrameException(String message, Throwable cause) {
	super(message, cause);
    }

    public CsrInvalidResponseFrameException(String message) {
	super(message);
    }

    public CsrInvalidResponseFrameException(Throwable cause) {
	super(cause);
    }

}
