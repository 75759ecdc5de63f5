package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INVALID_PARAMETER 32
 * This error occurs when a parameter of the command is invalid.
 */
public class InvalidParameterException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INVALID_PARAM, code 0x20.
     */
    public InvalidParameterException() {
        super();
    }
}
