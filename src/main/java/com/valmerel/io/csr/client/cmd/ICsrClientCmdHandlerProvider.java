/*
 * Bundles an execution strategy with one ready handler for each of seven command groups, so
 * callers fetch handlers rather than create them.
 */
package com.valmerel.io.csr.client.cmd;

public interface ICsrClientCmdHandlerProvider {

	public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy();

	public ICsrClientApduCmdHandler getApduCmdHandler();

	public ICsrClientFwUpdateCmdHandler getFwUpdateCmdHandler();

	public ICsrClientHermesCmdHandler getHermesCmdHandler();

	public ICsrClientMobileCredCmdHandler getMobileCredCmdHandler();

	public ICsrClientRfRptCmdHandler getRfRptCmdHandler();

	public ICsrClientRtcCmdHandler getRtcCmdHandler();

	public ICsrClientSystemCmdHandler getSystemCmdHandler();

}
