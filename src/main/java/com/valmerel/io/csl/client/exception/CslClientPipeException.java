/*
 * Adds no fields. Catching CslClientIoException also catches it, and its constructors only forward
 * the message and cause.
 */
package com.valmerel.io.csl.client.exception;

/**
 * The lower layer failed while sending or receiving.
 */
public class CslClientPipeException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientPipeException() {
        super();
    }

    public CslClientPipeException(String message) {
        super(message);
    }

    public CslClientPipeException(Throwable cause) {
        super(cause);
    }

    public CslClientPipeException(String message, Throwable cause) {
        super(message, cause);
    }
}
