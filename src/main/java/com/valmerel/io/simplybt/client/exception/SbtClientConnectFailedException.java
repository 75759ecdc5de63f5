/*
 * Checked connect failure for the Sbt client, built on the library ConnectFailedException rather
 * than SbtClientIoException; it adds no state and only forwards a message, a cause or both.
 */
package com.valmerel.io.simplybt.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

public class SbtClientConnectFailedException extends ConnectFailedException {

    private static final long serialVersionUID = 1L;

    public SbtClientConnectFailedException(String message) {
        super(message);
    }

    public SbtClientConnectFailedException(Throwable cause) {
        super(cause);
    }

    public SbtClientConnectFailedException(String message, Throwable cause) {
        super(message, cause);
    }

}
