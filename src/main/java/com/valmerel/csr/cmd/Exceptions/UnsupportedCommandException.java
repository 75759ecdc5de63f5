/*
 * Thrown by IseoSDKException.raise for UNSUP_CMD, which CsrCmd.doCreateFrame raises when the
 * frame's command byte differs.
 */
package com.valmerel.csr.cmd.Exceptions;

public class UnsupportedCommandException extends IseoSDKException {
    public UnsupportedCommandException() {
        super();
    }

    public UnsupportedCommandException(String message) {
        super(message);
    }

    public UnsupportedCommandException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedCommandException(Throwable cause) {
        super(cause);
    }
}
