/*
 * Hermes command group in which each call sends caller-built request bytes and returns the raw
 * response bytes, so payload layout is left to the caller. Of its 17 commands only ctSleep takes
 * no request.
 */
package com.valmerel.io.csr.client.cmd;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

public interface ICsrClientHermesCmdHandler extends ICsrClientCmdHandler {

	public UBytes commitLogs(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Having no argument, it is the only call here that declares no IllegalArgumentException.
	 */
	public UBytes ctSleep() throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Unlike the typed firmware calls of ICsrClientFwUpdateCmdHandler, these three upload steps
	 * take request bytes only, with no handle, offset or length parameter.
	 */
	public UBytes fwUploadApply(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes fwUploadBlock(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes fwUploadInit(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Even this read-style call takes request bytes, like the write calls.
	 */
	public UBytes getDeviceInfo(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes getLogs(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Nothing in this interface makes init a precondition of the other calls; any required order
	 * is left to the caller.
	 */
	public UBytes init(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes keepAlive(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Also returns reply bytes, leaving the caller to read the outcome from them.
	 */
	public UBytes resetToFactory(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes updateBlacklist(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	/**
	 * Each write call takes its data in the request bytes and returns reply bytes; none returns
	 * void.
	 */
	public UBytes writeCardConfig(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes writeClock(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes writeDst(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes writeHolidays(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes writeSettings(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

	public UBytes writeTimeProfile(
			UBytes request
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
