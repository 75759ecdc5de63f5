/*
 * Thrown by CsrCmd.doCreateRequestFrameFromData when an incoming frame has the RESPONSE header
 * flag set.
 */
package com.valmerel.csr.cmd.Exceptions;

public class FrameIsNotRequestException extends IseoSDKException {
    public FrameIsNotRequestException() {
        super();
    }

    public FrameIsNotRequestException(String message) {
        super(message);
    }

    public FrameIsNotRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public FrameIsNotRequestException(Throwable cause) {
        super(cause);
    }
}
