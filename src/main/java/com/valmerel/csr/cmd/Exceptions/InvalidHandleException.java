package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INVALID_HANDLE 35
 * This error occurs when an invalid address (handle) is given or something is wrong with a handle address used.
 */
public class InvalidHandleException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INVALID_HANDLE, code 0x23, which is the 35 in the
     * header.
     */
    public InvalidHandleException() {
        super();
    }

    public InvalidHandleException(String message) {
        super(message);
    }

    public InvalidHandleException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidHandleException(Throwable cause) {
        super(cause);
    }
}
