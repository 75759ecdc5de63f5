/*
 * Narrows CslClientConnectFailedException to failures below the CSL layer. A handler can tell
 * these apart from other connect failures, yet still catch both through the parent type.
 */
package com.valmerel.io.csl.client.exception;

/**
 * Connecting the lower layer failed.
 */
public class CslClientLowerLayerConnectFailedException extends CslClientConnectFailedException {
    private static final long serialVersionUID = 1L;

    public CslClientLowerLayerConnectFailedException() {
        super();
    }

    public CslClientLowerLayerConnectFailedException(String message) {
        super(message);
    }

    public CslClientLowerLayerConnectFailedException(Throwable cause) {
        super(cause);
    }

    public CslClientLowerLayerConnectFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
