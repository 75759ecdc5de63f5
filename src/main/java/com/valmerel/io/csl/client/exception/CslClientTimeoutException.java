/*
 * A CslClientIoException, so generic client I/O handlers catch it; its constructors forward the
 * message and cause without adding any state.
 */
package com.valmerel.io.csl.client.exception;

/**
 * No response arrived in time.
 */
public class CslClientTimeoutException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientTimeoutException() {
        super();
    }

    public CslClientTimeoutException(String message) {
        super(message);
    }

    public CslClientTimeoutException(Throwable cause) {
        super(cause);
    }

    public CslClientTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
