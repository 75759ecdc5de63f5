package com.valmerel.io.csl.client.exception;

import com.valmerel.io.csl.core.exception.CslException;

/**
 * I/O failure of a CSL client; the base of the client's errors.
 */
public class CslClientIoException extends CslException {
    private static final long serialVersionUID = 1L;

    public CslClientIoException() {
        super();
    }

    public CslClientIoException(String message) {
        super(message);
    }

    public CslClientIoException(Throwable cause) {
        super(cause);
    }

    public CslClientIoException(String message, Throwable cause) {
        super(message, cause);
    }
}
