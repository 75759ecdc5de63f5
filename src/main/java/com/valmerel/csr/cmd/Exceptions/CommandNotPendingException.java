package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_CMD_NOT_PENDING_EXEC 9
 * There is currently no commmand executed so this CA cannot be aborted right now
 */
public class CommandNotPendingException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for CMD_NOT_PENDING (0x9), through this no-argument
     * constructor.
     */
    public CommandNotPendingException() {
        super();
    }

    public CommandNotPendingException(String message) {
        super(message);
    }

    public CommandNotPendingException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommandNotPendingException(Throwable cause) {
        super(cause);
    }
}
