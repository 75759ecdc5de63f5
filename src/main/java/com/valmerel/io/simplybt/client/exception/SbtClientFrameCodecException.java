/*
 * SbtClientIoException subclass whose two constructors both take a cause, with or without a
 * message; it holds no state of its own.
 */
package com.valmerel.io.simplybt.client.exception;

public class SbtClientFrameCodecException extends SbtClientIoException {

    private static final long serialVersionUID = 1L;

    public SbtClientFrameCodecException(Throwable cause) {
        super(cause);
    }

    public SbtClientFrameCodecException(String message, Throwable cause) {
        super(message, cause);
    }

}
