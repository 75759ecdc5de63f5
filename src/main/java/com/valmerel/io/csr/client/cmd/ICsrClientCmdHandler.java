/*
 * Common base of the command handler interfaces, exposing the execution strategy a handler holds.
 */
package com.valmerel.io.csr.client.cmd;

public interface ICsrClientCmdHandler {

	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy();

}
