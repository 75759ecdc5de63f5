package com.valmerel.io.gwcfg.client;

import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategyFactory;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;

/**
 * GwCfg client I/O basic factory (context/command).
 */
public interface IGwCfgClientBasicFactory {
  /**
   * Creates an appropriate command handler factory based on the given 
   * command execution strategy factory.
   *
   * @param cmdExecutionStrategyFactory The command execution strategy 
   *    factory, or null to get a default implementation.
   * @return The command handler factory, or null if this operation is 
   *    not supported for the given execution strategy factory or by this 
   *    factory implementation.
   * @throws IllegalArgumentException In case of an invalid argument error.
   */
  IGwCfgClientCmdHandlerFactory createCmdHandlerFactory(IGwCfgClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory) 
      throws IllegalArgumentException;
  
  /**
   * Creates an appropriate command handler factory using a default command 
   * execution strategy.
   *
   * @return The command handler factory, or null if this operation is not supported 
   *    by this factory implementation.
   */
  IGwCfgClientCmdHandlerFactory createCmdHandlerFactory();
  
  /**
   * Creates a suitable context for the given configuration object.
   *
   * @param config The configuration object.
   * @return The appropriate context, or null if this operation 
   *    is not supported by this factory implementation.
   */
  IGwCfgClientContext createContext(Object config);
}
