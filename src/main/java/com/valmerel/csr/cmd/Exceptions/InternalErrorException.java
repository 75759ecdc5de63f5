package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_EXECUTE_COMMAND 10
 * A firmware internal error occurred when executing the command.
 */
public class InternalErrorException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for EXECUTE_ERR_COMMAND (0xA); note the class name
     * differs from the constant.
     */
    public InternalErrorException() {
        super();
    }

    public InternalErrorException(String message) {
        super(message);
    }

    public InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalErrorException(Throwable cause) {
        super(cause);
    }
}
