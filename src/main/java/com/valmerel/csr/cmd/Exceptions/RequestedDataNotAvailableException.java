package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_REQUESTED_DATA_NOT_AVAILABLE 12
 * Requested data is not available in subsystems. E.g. if a manufacturing data shall be read from subsystem this is not available
 */
public class RequestedDataNotAvailableException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for REQ_DATA_NOT_AVAILABLE, code 0xC, which is the 12 in
     * the header.
     */
    public RequestedDataNotAvailableException() {
        super();
    }

    public RequestedDataNotAvailableException(String message) {
        super(message);
    }

    public RequestedDataNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestedDataNotAvailableException(Throwable cause) {
        super(cause);
    }
}
