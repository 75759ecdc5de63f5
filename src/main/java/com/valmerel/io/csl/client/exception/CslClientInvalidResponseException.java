/*
 * As a CslClientIoException it reaches generic client I/O handlers. It carries no data beyond the
 * message and cause that its constructors forward.
 */
package com.valmerel.io.csl.client.exception;

/**
 * A response frame arrived that does not answer the request.
 */
public class CslClientInvalidResponseException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientInvalidResponseException() {
        super();
    }

    public CslClientInvalidResponseException(String message) {
        super(message);
    }

    public CslClientInvalidResponseException(Throwable cause) {
        super(cause);
    }

    public CslClientInvalidResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
