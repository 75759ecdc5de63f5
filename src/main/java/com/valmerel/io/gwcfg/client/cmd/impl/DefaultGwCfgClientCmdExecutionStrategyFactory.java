/*
 * Supplies the default command execution strategy. Each call builds a new
 * DefaultGwCfgClientCmdExecutionStrategy bound to the given connection, and the factory keeps no
 * state of its own.
 */
package com.valmerel.io.gwcfg.client.cmd.impl;

import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategy;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategyFactory;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;

public class DefaultGwCfgClientCmdExecutionStrategyFactory implements IGwCfgClientCmdExecutionStrategyFactory {

	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Constructor ---------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	public DefaultGwCfgClientCmdExecutionStrategyFactory()
	{
		super();
	}

	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// IGwCfgClientCmdExecutionStrategyFactory Interface Implementation ----------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	@Override
	public IGwCfgClientCmdExecutionStrategy createCmdExecutionStrategy(IGwCfgClientConnection connection) throws IllegalArgumentException
	{
		// A null connection is rejected by the strategy's constructor, so this method does no
		// check of its own. Two calls with the same connection return two separate strategies.
		return new DefaultGwCfgClientCmdExecutionStrategy(connection);
	}
}
