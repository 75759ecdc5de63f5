/*
 * Checked IseoSDKException subtype that IseoSDKException.raise throws for ExceptionCode
 * SUBSYSTEM_ERROR (code 0xB), with no message.
 */
package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_SUBSYSTEM 11
 * A general Subsystem Communication problem.
 */
public class SubsystemErrorException extends IseoSDKException {
    public SubsystemErrorException() {
        super();
    }

    public SubsystemErrorException(String message) {
        super(message);
    }

    public SubsystemErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public SubsystemErrorException(Throwable cause) {
        super(cause);
    }
}
