/*
 * Checked IOException subtype with no state of its own. Each of its four constructors passes the
 * message and cause straight to IOException, so any handler that catches IOException also catches
 * it.
 */
package com.valmerel.iclc.io.conn.exception;

import java.io.IOException;

public class ConnectFailedException
extends IOException {
    
    private static final long serialVersionUID = 1L;

    public
    ConnectFailedException() {
        super();
    }

    public
    ConnectFailedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public
    ConnectFailedException(final String message) {
        super(message);
    }
    
    public
    ConnectFailedException(final Throwable cause) {
        super(cause);
    }
}
