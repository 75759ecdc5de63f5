package com.valmerel.io.simplybt.client.connector.csl.conn;

import com.valmerel.io.simplybt.client.conn.ISbtClientConnectionFactory;

/**
 * Creates SBT client connections that run over CSL connections.
 */
public interface ICslSbtClientConnectionFactory<S> extends ISbtClientConnectionFactory<S> {
}
