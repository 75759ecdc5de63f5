/*
 * Not-connected failure for the Sbt client, built on the library NotConnectedException rather than
 * SbtClientIoException; ISbtClientTask.call declares it, and it only forwards message and cause to
 * its parent.
 */
package com.valmerel.io.simplybt.client.exception;

import com.valmerel.iclc.io.conn.exception.NotConnectedException;

public class SbtClientNotConnectedException extends NotConnectedException {

    private static final long serialVersionUID = 1L;

    public SbtClientNotConnectedException() {
        super();
    }

    public SbtClientNotConnectedException(String message) {
        super(message);
    }

    public SbtClientNotConnectedException(Throwable cause) {
        super(cause);
    }

    public SbtClientNotConnectedException(String message, Throwable cause) {
        super(message, cause);
    }

}
