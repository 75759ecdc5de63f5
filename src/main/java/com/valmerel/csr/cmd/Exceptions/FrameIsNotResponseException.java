/*
 * Thrown by CsrCmd.doCreateResponseFrame when an incoming frame lacks the RESPONSE header flag.
 */
package com.valmerel.csr.cmd.Exceptions;

public class FrameIsNotResponseException extends IseoSDKException {
    public FrameIsNotResponseException() {
        super();
    }

    public FrameIsNotResponseException(String message) {
        super(message);
    }

    public FrameIsNotResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public FrameIsNotResponseException(Throwable cause) {
        super(cause);
    }
}
