/*
 * Exception subclass of CsrFrameException for frame codec failures; its three constructors pass a
 * message, a cause or both to the superclass.
 */
package com.valmerel.io.csr.core.frame.exception;

public class CsrFrameCodecException extends CsrFrameException {
    private static final long serialVersionUID = 1L;

    public CsrFrameCodecException(String message, Throwable cause) {
	super(message, cause);
    }

    public CsrFrameCodecException(String message) {
	super(message);
    }

    public CsrFrameCodecException(Throwable cause) {
	super(cause);
    }

}
