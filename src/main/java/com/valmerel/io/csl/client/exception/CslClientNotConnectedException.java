/*
 * Derives from NotConnectedException, not from CslClientIoException, so it is caught through the
 * connection exception types; its constructors forward the message and cause.
 */
package com.valmerel.io.csl.client.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

/**
 * The client is not connected, or the connection broke.
 */
public class CslClientNotConnectedException extends NotConnectedException {
    private static final long serialVersionUID = 1L;

    public CslClientNotConnectedException() {
        super();
    }

    public CslClientNotConnectedException(String message) {
        super(message);
    }

    public CslClientNotConnectedException(Throwable cause) {
        super(cause);
    }

    public CslClientNotConnectedException(String message, Throwable cause) {
        super(message, cause);
    }
}
