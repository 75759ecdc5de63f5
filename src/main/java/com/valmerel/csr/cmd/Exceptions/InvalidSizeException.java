package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INVALID_SIZE 33
 * This error occurs when an invalid size is given or something is wrong with a size used.
 */
public class InvalidSizeException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INVALID_SIZE, code 0x21, which is the 33 in the
     * header.
     */
    public InvalidSizeException() {
        super();
    }

    public InvalidSizeException(String message) {
        super(message);
    }

    public InvalidSizeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSizeException(Throwable cause) {
        super(cause);
    }
}
