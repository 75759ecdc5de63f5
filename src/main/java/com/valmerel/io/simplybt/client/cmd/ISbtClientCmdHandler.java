package com.valmerel.io.simplybt.client.cmd;

/**
 * Base of the SBT command handlers: each runs its commands through an execution strategy.
 */
public interface ISbtClientCmdHandler {

    ISbtClientCmdExecutionStrategy getCmdExecutionStrategy();

}
