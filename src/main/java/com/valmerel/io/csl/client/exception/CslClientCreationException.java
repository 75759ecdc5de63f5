/*
 * Belongs to the CslClientIoException family, so handlers of general client I/O failures also
 * catch it; its constructors only forward the message and cause.
 */
package com.valmerel.io.csl.client.exception;

/**
 * A client connection could not be created.
 */
public class CslClientCreationException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientCreationException() {
        super();
    }

    public CslClientCreationException(String message) {
        super(message);
    }

    public CslClientCreationException(Throwable cause) {
        super(cause);
    }

    public CslClientCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
