/*
 * Checked IseoSDKException subtype that IseoSDKException.raise throws, with no message, for
 * ExceptionCode NOT_PERMITTED (code 0x4).
 */
package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_COMMAND_NOT_PERMITTED 4
 * The command execution is not permitted.
 */
public class CommandNotPermittedException extends IseoSDKException {
    public CommandNotPermittedException() {
        super();
    }

    public CommandNotPermittedException(String message) {
        super(message);
    }

    public CommandNotPermittedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandNotPermittedException(Throwable cause) {
        super(cause);
    }
}
