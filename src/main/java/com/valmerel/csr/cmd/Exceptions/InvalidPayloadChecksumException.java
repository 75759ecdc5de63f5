package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_PAYLOAD_CHECKSUM 3
 * This command has a payload, the transmitted payload checksum compared to the calculated checksum was not equal
 */
public class InvalidPayloadChecksumException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for PL_CHK_ERR (0x3); the class name differs from the
     * constant.
     */
    public InvalidPayloadChecksumException() {
        super();
    }

    public InvalidPayloadChecksumException(String message) {
        super(message);
    }

    public InvalidPayloadChecksumException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidPayloadChecksumException(Throwable cause) {
        super(cause);
    }
}
