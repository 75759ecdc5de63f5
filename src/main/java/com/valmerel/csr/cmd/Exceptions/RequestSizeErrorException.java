package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_REQUEST_SIZE 6
 * The payload size given with a request is less
 * as the minimum payload size required for the command.
 */
public class RequestSizeErrorException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for REQU_SIZE (0x6), when a payload is below the
     * command's minimum.
     */
    public RequestSizeErrorException() {
        super();
    }

    public RequestSizeErrorException(String message) {
        super(message);
    }

    public RequestSizeErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestSizeErrorException(Throwable cause) {
        super(cause);
    }
}
