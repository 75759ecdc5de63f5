/*
 * Contract for a GwCfg client connection: it narrows the inherited local and remote addresses to
 * GwCfg endpoint addresses, exposes the client context and the command I/O channel, and adds
 * reconnect; the address and channel getters report a missing connection through
 * GwCfgClientNotConnectedException.
 */
package com.valmerel.io.gwcfg.client.conn;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannel;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientConnectFailedException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;

public interface IGwCfgClientConnection extends IConnection {

	@Override
	GwCfgClientEpAddress getLocalAddress() throws GwCfgClientNotConnectedException;
	@Override
	GwCfgClientEpAddress getRemoteAddress() throws GwCfgClientNotConnectedException;

	IGwCfgClientContext getContext();
	IGwCfgClientCmdIoChannel getCmdIoChannel() throws GwCfgClientNotConnectedException;

	@Override
	void connect() throws IllegalStateException, GwCfgClientConnectFailedException;

	void reconnect() throws GwCfgClientConnectFailedException;
	
}
