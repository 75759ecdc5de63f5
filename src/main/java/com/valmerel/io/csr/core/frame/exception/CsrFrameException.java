/*
 * Base exception for frame problems, extending CsrException; its three constructors pass a
 * message, a cause or both to the superclass.
 */
package com.valmerel.io.csr.core.frame.exception;

import com.valmerel.io.csr.core.exception.CsrException;

public class CsrFrameException extends CsrException {
    private static final long serialVersionUID = 1L;

    public CsrFrameException(String message, Throwable cause) {
	super(message, cause);
    }

    public CsrFrameException(String message) {
	super(message);
    }

    public CsrFrameException(Throwable cause) {
	super(cause);
    }

}
