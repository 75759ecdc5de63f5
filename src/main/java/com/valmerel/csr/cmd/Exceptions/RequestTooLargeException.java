package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_REQUEST_TOO_LARGE 5
 * The payload size given with a request is larger as the input queue size, so the request is discarded.
 */
public class RequestTooLargeException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for REQU_TOO_LARGE (0x5), when a payload exceeds the
     * input queue size.
     */
    public RequestTooLargeException() {
        super();
    }

    public RequestTooLargeException(String message) {
        super(message);
    }

    public RequestTooLargeException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestTooLargeException(Throwable cause) {
        super(cause);
    }
}
