package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INVALID_TYPE 34
 * This error occurs when an invalid type is given or something is wrong with a type used.
 */
public class InvalidTypeException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INVALID_TYPE, code 0x22, which is the 34 in the
     * header.
     */
    public InvalidTypeException() {
        super();
    }

    public InvalidTypeException(String message) {
        super(message);
    }

    public InvalidTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidTypeException(Throwable cause) {
        super(cause);
    }
}
