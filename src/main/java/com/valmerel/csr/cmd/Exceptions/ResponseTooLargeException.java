package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_RESPONSE_TOO_LARGE 7
 * The computed response is larger as the input queue size, so the request is discarded.
 */
public class ResponseTooLargeException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for RESP_TOO_LARGE (0x7), through the no-argument
     * constructor.
     */
    public ResponseTooLargeException() {
        super();
    }

    public ResponseTooLargeException(String message) {
        super(message);
    }

    public ResponseTooLargeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseTooLargeException(Throwable cause) {
        super(cause);
    }
}
