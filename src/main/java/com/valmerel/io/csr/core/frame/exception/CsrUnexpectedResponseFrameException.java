/*
 * Frame exception for unexpected response frames, built only from a message.
 */
package com.valmerel.io.csr.core.frame.exception;

public class CsrUnexpectedResponseFrameException extends CsrFrameException {
    private static final long serialVersionUID = 1L;

    public CsrUnexpectedResponseFrameException(String message) {
	super(message);
    }

}
