/*
 * SbtClientIoException subclass whose constructors accept only an IOException as cause, optionally
 * with a message, so any wrapped cause is an IOException.
 */
package com.valmerel.io.simplybt.client.exception;

import java.io.IOException;

public class SbtClientPipeException extends SbtClientIoException {

    private static final long serialVersionUID = 1L;

    public SbtClientPipeException(IOException cause) {
        super(cause);
    }

    public SbtClientPipeException(String message, IOException cause) {
        super(message, cause);
    }

}
