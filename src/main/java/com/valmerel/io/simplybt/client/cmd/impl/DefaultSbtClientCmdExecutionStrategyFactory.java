/*
 * Factory that builds a new default executor for each connection passed in, using the default Unix
 * timestamp provider; a null connection is rejected by that executor's constructor check.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;

public class DefaultSbtClientCmdExecutionStrategyFactory implements ISbtClientCmdExecutionStrategyFactory {
  @Override
  public ISbtClientCmdExecutionStrategy createCmdExecutionStrategy(final ISbtClientConnection connection) throws IllegalArgumentException {
    return new DefaultSbtClientCmdExecutionStrategy(connection);
  }
}
