/*
 * Creates a new DefaultCsrClientCmdExecutionStrategy for each connection passed in. The factory
 * keeps no state, so one instance can serve any number of connections.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;

/**
 * A null connection is rejected by the strategy constructor's null check, not by the factory.
 */
public class DefaultCsrClientCmdExecutionStrategyFactory implements ICsrClientCmdExecutionStrategyFactory {

	// Constructor
	public DefaultCsrClientCmdExecutionStrategyFactory() {
	}

	// Methods - ICsrClientCmdExecutionStrategyFactory
	@Override
	public ICsrClientCmdExecutionStrategy createCmdExecutionStrategy(final ICsrClientConnection connection)
			throws IllegalArgumentException {
		
		// Create simple command execution strategy
		return new DefaultCsrClientCmdExecutionStrategy(connection);
	}
}
