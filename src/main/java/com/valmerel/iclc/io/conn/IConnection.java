package com.valmerel.iclc.io.conn;

import com.valmerel.iclc.io.conn.exception.ConnectFailedException;

/**
 * A connection that can be opened and closed, and reports its state and addresses.
 */
public interface IConnection extends IConnectionInfoProvider {

    void connect() throws IllegalStateException, ConnectFailedException;

    void disconnect();

}
