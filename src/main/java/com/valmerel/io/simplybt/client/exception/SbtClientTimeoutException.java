/*
 * SbtClientIoException subclass adding no state; like its parent it offers no-arg, message, cause
 * and message-plus-cause constructors, so it can be thrown with no detail at all.
 */
package com.valmerel.io.simplybt.client.exception;

public class SbtClientTimeoutException extends SbtClientIoException {

    private static final long serialVersionUID = 1L;

    public SbtClientTimeoutException() {
        super();
    }

    public SbtClientTimeoutException(String message) {
        super(message);
    }

    public SbtClientTimeoutException(Throwable cause) {
        super(cause);
    }

    public SbtClientTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

}
