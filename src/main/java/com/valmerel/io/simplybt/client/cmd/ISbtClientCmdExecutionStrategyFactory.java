package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;

/**
 * Creates the strategy that executes SBT commands over a connection.
 */
public interface ISbtClientCmdExecutionStrategyFactory {

    ISbtClientCmdExecutionStrategy createCmdExecutionStrategy(ISbtClientConnection connection) throws IllegalArgumentException;

}
