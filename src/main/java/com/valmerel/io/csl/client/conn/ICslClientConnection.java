/*
 * Base contract for client connections. It extends the generic IConnection, ties each connection
 * to a client context, and narrows the inherited address and connect methods to client-specific
 * exceptions.
 */
package com.valmerel.io.csl.client.conn;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientConnectFailedException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;

public interface ICslClientConnection extends IConnection {

	/**
	 * The session channel factory reads the base crypto session and core I/O context from this
	 * context.
	 */
	ICslClientContext getContext();
	
	@Override
	IEpAddress getLocalAddress() throws CslClientNotConnectedException;

	@Override
	IEpAddress getRemoteAddress() throws CslClientNotConnectedException;

	@Override
	void connect() throws IllegalStateException, CslClientConnectFailedException;

}
