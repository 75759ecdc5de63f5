/*
 * Thrown by CsrCmd.doCreateResponseFrame when a response frame carries the ERROR header flag.
 */
package com.valmerel.csr.cmd.Exceptions;

public class FrameErrorException extends IseoSDKException {
    public FrameErrorException() {
        super();
    }

    public FrameErrorException(String message) {
        super(message);
    }

    public FrameErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public FrameErrorException(Throwable cause) {
        super(cause);
    }
}
