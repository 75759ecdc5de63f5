/*
 * Because it is a ConnectFailedException, code handling connect failures of any connection also
 * catches it. Its four constructors pass the message and cause straight to the parent.
 */
package com.valmerel.io.csl.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * Connecting the client failed.
 */
public class CslClientConnectFailedException extends ConnectFailedException {
    private static final long serialVersionUID = 1L;

    public CslClientConnectFailedException() {
        super();
    }

    public CslClientConnectFailedException(String message) {
        super(message);
    }

    public CslClientConnectFailedException(Throwable cause) {
        super(cause);
    }

    public CslClientConnectFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
