package com.valmerel.csr.cmd.Exceptions;

/**
 * ERROR_INPUT_QUEUE_FULL 8
 * There is currently another command in the input queue.
 */
public class InputQueueFullException extends IseoSDKException {
    /**
     * Produced by IseoSDKException.raise for INPUT_QUEUE_FULL (0x8) through the no-argument
     * constructor.
     */
    public InputQueueFullException() {
        super();
    }

    public InputQueueFullException(String message) {
        super(message);
    }

    public InputQueueFullException(String message, Throwable cause) {
        super(message, cause);
    }

    public InputQueueFullException(Throwable cause) {
        super(cause);
    }
}
