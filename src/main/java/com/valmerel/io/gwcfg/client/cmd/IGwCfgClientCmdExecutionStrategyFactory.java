package com.valmerel.io.gwcfg.client.cmd;

import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;

/**
 * GwCfg client command execution strategy factory.
 * <p>
 * This factory can be used to create an associated command execution 
 * strategy instance based on the provided client connection (and optional 
 * context configuration object).
 */
public interface IGwCfgClientCmdExecutionStrategyFactory {
  /**
   * Creates an appropriate command execution strategy based on the 
   * given connection instance. 
   *
   * @param conn The connection, or null for a specific context configuration 
   *    object (only).
   * @return The command execution strategy, or null if this operation 
   *    is not supported by the factory implementation.
   * @throws IllegalArgumentException In case of an invalid argument error.
   */
  IGwCfgClientCmdExecutionStrategy createCmdExecutionStrategy(IGwCfgClientConnection conn) 
      throws IllegalArgumentException;
}
