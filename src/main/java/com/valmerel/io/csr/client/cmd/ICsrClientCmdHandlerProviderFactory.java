/*
 * Builds handler providers from either an execution strategy or a connection, and exposes the
 * handler factory it holds.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.io.csr.client.conn.ICsrClientConnection;

public interface ICsrClientCmdHandlerProviderFactory {

	public ICsrClientCmdHandlerFactory getCmdHandlerFactory();

	public ICsrClientCmdHandlerProvider createCmdHandlerProvider(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientCmdHandlerProvider createCmdHandlerProvider(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

}
