/*
 * Builds a command execution strategy for a given client connection; handler factories expose one
 * through getCmdExecutionStrategyFactory.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.io.csr.client.conn.ICsrClientConnection;

public interface ICsrClientCmdExecutionStrategyFactory {

	public ICsrClientCmdExecutionStrategy createCmdExecutionStrategy(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

}
