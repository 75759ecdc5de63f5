/*
 * Builds command handlers for connections. createCmdHandler(connection) first gets an execution
 * strategy from the stored strategy factory and then hands it to the strategy overload. That
 * overload reads the command spec factory from the strategy's context and creates a
 * DefaultGwCfgClientCmdHandler. The strategy factory is the only state, and it is fixed at
 * construction.
 */
package com.valmerel.io.gwcfg.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategy;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategyFactory;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;

public class DefaultGwCfgClientCmdHandlerFactory implements IGwCfgClientCmdHandlerFactory {


	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Private Fields ------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	private final IGwCfgClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory;

	
	
	
	// -----------------------------------------------------------------------------------------------------------------
	// Construction --------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
		
	public DefaultGwCfgClientCmdHandlerFactory(IGwCfgClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory) throws IllegalArgumentException
	{
		super();
		
		// The null check happens before the assignment, so the stored strategy factory is never
		// null when createCmdHandler uses it.
		ArgUtils.assertNotNull(cmdExecutionStrategyFactory);
		this.cmdExecutionStrategyFactory = cmdExecutionStrategyFactory;
	}
	

	
	
	// -----------------------------------------------------------------------------------------------------------------
	// IGwCfgClientCmdHandlerFactory Interface Implementation ----------------------------------------------------
	// -----------------------------------------------------------------------------------------------------------------
	
	@Override
	public IGwCfgClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory()
	{
		return cmdExecutionStrategyFactory;
	}

	
	@Override
	public com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler createCmdHandler(IGwCfgClientConnection connection) throws IllegalArgumentException
	{
		// Any null or invalid connection is handled by the strategy factory. Every call creates a
		// new strategy and a new handler.
		return createCmdHandler(getCmdExecutionStrategyFactory().createCmdExecutionStrategy(connection));
	}

	
	/**
	 * The spec factory comes from the strategy's context, so the handler's specs always match that
	 * strategy's context. A null strategy fails at getContext() with a NullPointerException,
	 * before the handler's own check is reached.
	 */
	@Override
	public com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler createCmdHandler(IGwCfgClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException
	{
		// retrieve cmd spec factory
		IGwCfgCmdSpecFactory cmdSpecFactory = cmdExecutionStrategy.getContext().getCmdSpecFactory();
		
		// assemble
		return new DefaultGwCfgClientCmdHandler(
				cmdExecutionStrategy,
				cmdSpecFactory);
	}
}
