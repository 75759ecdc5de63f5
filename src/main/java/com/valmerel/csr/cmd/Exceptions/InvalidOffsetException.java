package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INVALID_OFFSET 36
 * This error occurs when something is wrong with a used offset.
 */
public class InvalidOffsetException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INVALID_OFFSET, code 0x24, which is 36 decimal.
     */
    public InvalidOffsetException() {
        super();
    }

    public InvalidOffsetException(String message) {
        super(message);
    }

    public InvalidOffsetException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidOffsetException(Throwable cause) {
        super(cause);
    }
}
