/*
 * Common IOException base for the client's own failures, extended by the creation, frame codec,
 * pipe, timeout and task exceptions; its four constructors only forward to IOException.
 */
package com.valmerel.io.simplybt.client.exception;

import java.io.IOException;

public class SbtClientIoException extends IOException {

    private static final long serialVersionUID = 1L;

    public SbtClientIoException() {
        super();
    }

    public SbtClientIoException(String message) {
        super(message);
    }

    public SbtClientIoException(Throwable cause) {
        super(cause);
    }

    public SbtClientIoException(String message, Throwable cause) {
        super(message, cause);
    }

}
