/*
 * Checked IOException subtype that IConnectionInfoProvider's address getters declare. Its four
 * constructors only forward the message and cause to IOException.
 */
package com.valmerel.iclc.io.conn.exception;

import java.io.IOException;

public class NotConnectedException
extends IOException {
    
    private static final long serialVersionUID = 1L;

    public NotConnectedException() {
        super();
    }
    
    public NotConnectedException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    public NotConnectedException(final String message) {
        super(message);
    }
    
    public NotConnectedException(final Throwable cause) {
        super(cause);
    }
}
