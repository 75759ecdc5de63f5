/*
 * Its only constructor takes a library ConnectFailedException as cause, so that underlying failure
 * stays reachable through getCause().
 */
package com.valmerel.io.simplybt.client.exception;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

public class SbtClientLowerLayerConnectFailedException extends SbtClientConnectFailedException {

    private static final long serialVersionUID = 1L;

    public SbtClientLowerLayerConnectFailedException(ConnectFailedException cause) {
        super(cause);
    }

}
