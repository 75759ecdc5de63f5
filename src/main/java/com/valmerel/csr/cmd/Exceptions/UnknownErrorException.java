/*
 * Thrown with a message by CsrClass.valueToEnum for an unlisted class byte and by
 * ExceptionCode.getFromCode for an unlisted code.
 */
package com.valmerel.csr.cmd.Exceptions;

public class UnknownErrorException extends IseoSDKException {
    public UnknownErrorException() {
        super();
    }

    public UnknownErrorException(String message) {
        super(message);
    }

    public UnknownErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownErrorException(Throwable cause) {
        super(cause);
    }
}
