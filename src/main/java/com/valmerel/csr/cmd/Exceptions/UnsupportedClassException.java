/*
 * Thrown by IseoSDKException.raise for UNSUP_CLASS, which CsrCmd.doCreateFrame raises when the
 * frame's class byte differs.
 */
package com.valmerel.csr.cmd.Exceptions;

public class UnsupportedClassException extends IseoSDKException {
    public UnsupportedClassException() {
        super();
    }

    public UnsupportedClassException(String message) {
        super(message);
    }

    public UnsupportedClassException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedClassException(Throwable cause) {
        super(cause);
    }
}
