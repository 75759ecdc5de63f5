/*
 * Mobile credential command group: seven of its eight calls send request bytes and return response
 * bytes, while ack takes nothing and returns nothing. On and off states are separate calls rather
 * than one call with a flag.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

public interface ICsrClientMobileCredCmdHandler extends ICsrClientCmdHandler {

	/**
	 * With no argument it declares no IllegalArgumentException; its declared failures are
	 * interrupt, connection or command exceptions.
	 */
	public void ack() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes enterMaintenanceMode(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes open(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes resetOwnership(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Each Off/On pair returns reply bytes, so every state change gives the caller a response to
	 * inspect.
	 */
	public UBytes setAlwaysOpenOff(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes setAlwaysOpenOn(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes setEmergencyOff(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes setEmergencyOn(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
