/*
 * Base task failure and an SbtClientIoException; AbstractSbtClientTask.call wraps any
 * RuntimeException from doWork in it, and the canceled exception extends it.
 */
package com.valmerel.io.simplybt.client.task.exception;

import com.valmerel.io.simplybt.client.exception.SbtClientIoException;

public class SbtClientTaskException extends SbtClientIoException {

    private static final long serialVersionUID = 1L;

    public SbtClientTaskException() {
        super();
    }

    public SbtClientTaskException(String message) {
        super(message);
    }

    public SbtClientTaskException(Throwable cause) {
        super(cause);
    }

    public SbtClientTaskException(String message, Throwable cause) {
        super(message, cause);
    }

}
