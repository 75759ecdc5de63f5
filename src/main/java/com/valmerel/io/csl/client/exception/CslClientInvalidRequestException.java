/*
 * Parent of more specific request errors such as the oversized-payload error, and itself a
 * CslClientIoException; its constructors forward the message and cause unchanged.
 */
package com.valmerel.io.csl.client.exception;

/**
 * The request cannot be sent as given.
 */
public class CslClientInvalidRequestException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientInvalidRequestException() {
        super();
    }

    public CslClientInvalidRequestException(String message) {
        super(message);
    }

    public CslClientInvalidRequestException(Throwable cause) {
        super(cause);
    }

    public CslClientInvalidRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
