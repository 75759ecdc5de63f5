package com.valmerel.io.gwcfg.client.cmd;

import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;

/**
 * GwCfg client command handler factory.
 * <p>
 * This factory can be used to create an associated command handler 
 * instance based on the provided client connection (and optional context 
 * configuration object).
 */
public interface IGwCfgClientCmdHandlerFactory {
  /**
   * Returns the configured command execution strategy factory.
   *
   * @return The command execution strategy factory. Never null.
   */
  IGwCfgClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory();
  
  /**
   * Creates an appropriate command handler based on the given 
   * connection instance.
   *
   * @param conn The non-null connection.
   * @return The command handler. Never null.
   * @throws IllegalArgumentException In case of an invalid argument error.
   */
  IGwCfgClientCmdHandler createCmdHandler(IGwCfgClientConnection conn) 
      throws IllegalArgumentException;
  
  /**
   * Creates an appropriate command handler based on the given 
   * command execution strategy instance.
   *
   * @param cmdExecutionStrategy The non-null command execution strategy.
   * @return The command handler. Never null.
   * @throws IllegalArgumentException In case of an invalid argument error.
   */
  IGwCfgClientCmdHandler createCmdHandler(IGwCfgClientCmdExecutionStrategy cmdExecutionStrategy) 
      throws IllegalArgumentException;
}
