/*
 * Creates command handlers in twelve families: info, Fl2 through Fl6 in Normal and Master forms,
 * and Fl0FwUpdate. Each family has two overloads: one takes a ready ISbtClientCmdExecutionStrategy
 * and the other takes an ISbtClientConnection. Every method is declared to throw
 * IllegalArgumentException. The factory also exposes an execution strategy factory.
 */
package com.valmerel.io.simplybt.client.cmd;

import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;

public interface ISbtClientCmdHandlerFactory {

    public ISbtClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory();

    /**
     * Through the strategy argument, the handler reaches the context, connection and session that
     * ISbtClientCmdExecutionStrategy exposes.
     */
    public ISbtClientFl0InfoCmdHandler createInfoCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    /**
     * The connection overload of the same handler type is for callers that hold an
     * ISbtClientConnection but no execution strategy.
     */
    public ISbtClientFl0InfoCmdHandler createInfoCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl2NormalCmdHandler createFl2NormalCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl2NormalCmdHandler createFl2NormalCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl2MasterCmdHandler createFl2MasterCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl2MasterCmdHandler createFl2MasterCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    /**
     * The Fl3 handler interfaces extend their Fl2 counterparts, so a handler returned here also
     * serves wherever the matching Fl2 type is expected.
     */
    public ISbtClientFl3NormalCmdHandler createFl3NormalCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl3NormalCmdHandler createFl3NormalCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl3MasterCmdHandler createFl3MasterCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl3MasterCmdHandler createFl3MasterCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl4NormalCmdHandler createFl4NormalCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl4NormalCmdHandler createFl4NormalCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl4MasterCmdHandler createFl4MasterCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl4MasterCmdHandler createFl4MasterCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl5NormalCmdHandler createFl5NormalCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl5NormalCmdHandler createFl5NormalCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl5MasterCmdHandler createFl5MasterCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl5MasterCmdHandler createFl5MasterCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl6NormalCmdHandler createFl6NormalCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl6NormalCmdHandler createFl6NormalCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl6MasterCmdHandler createFl6MasterCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl6MasterCmdHandler createFl6MasterCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;

    public ISbtClientFl0FwUpdateCmdHandler createFl0FwUpdateCmdHandler(ISbtClientCmdExecutionStrategy executionStrategy) throws IllegalArgumentException;

    public ISbtClientFl0FwUpdateCmdHandler createFl0FwUpdateCmdHandler(ISbtClientConnection connection) throws IllegalArgumentException;
}
