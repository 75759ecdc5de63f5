/*
 * Creates command handlers for seven groups: Apdu, FwUpdate, Hermes, MobileCred, RfRpt, Rtc and
 * System. Each group has two creators, one taking an execution strategy and one taking a
 * connection. getCmdExecutionStrategyFactory exposes a strategy factory, the type
 * ICsrClientBasicFactory takes when it builds a handler factory.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.io.csr.client.conn.ICsrClientConnection;

public interface ICsrClientCmdHandlerFactory {

	public ICsrClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory();

	/**
	 * Strategy form: the caller picks the strategy, for example one built for a connection by the
	 * factory from getCmdExecutionStrategyFactory.
	 */
	public ICsrClientApduCmdHandler createApduCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	/**
	 * Connection form: the caller gives no strategy, yet the handler must still report one through
	 * getCmdExecutionStrategy.
	 */
	public ICsrClientApduCmdHandler createApduCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientFwUpdateCmdHandler createFwUpdateCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientFwUpdateCmdHandler createFwUpdateCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientHermesCmdHandler createHermesCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientHermesCmdHandler createHermesCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientMobileCredCmdHandler createMobileCredCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientMobileCredCmdHandler createMobileCredCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientRfRptCmdHandler createRfRptCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientRfRptCmdHandler createRfRptCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientRtcCmdHandler createRtcCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientRtcCmdHandler createRtcCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

	public ICsrClientSystemCmdHandler createSystemCmdHandler(
			ICsrClientCmdExecutionStrategy cmdExecStrategy
		) throws IllegalArgumentException;

	public ICsrClientSystemCmdHandler createSystemCmdHandler(
			ICsrClientConnection connection
		) throws IllegalArgumentException;

}
