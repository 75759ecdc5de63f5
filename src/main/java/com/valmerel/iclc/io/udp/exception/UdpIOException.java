/*
 * Checked IOException subtype that the UDP transfer handlers and their factory throw when a socket
 * operation, an address check or handler setup fails.
 */
package com.valmerel.iclc.io.udp.exception;

import java.io.IOException;

public class UdpIOException extends IOException {
    
    private static final long serialVersionUID = 1L;

    
    public UdpIOException() {}
    
    public UdpIOException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    public UdpIOException(final String message) {
        super(message);
    }
    
    public UdpIOException(final Throwable cause) {
        super(cause);
    }
    
}
