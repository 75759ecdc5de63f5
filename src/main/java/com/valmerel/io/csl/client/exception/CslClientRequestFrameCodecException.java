/*
 * Covers the sending direction, while CslClientResponseFrameCodecException covers received frames;
 * both are CslClientIoException subclasses that only forward the message and cause.
 */
package com.valmerel.io.csl.client.exception;

/**
 * A request frame could not be encoded or encrypted.
 */
public class CslClientRequestFrameCodecException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientRequestFrameCodecException() {
        super();
    }

    public CslClientRequestFrameCodecException(String message) {
        super(message);
    }

    public CslClientRequestFrameCodecException(Throwable cause) {
        super(cause);
    }

    public CslClientRequestFrameCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
