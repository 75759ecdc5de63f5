package com.valmerel.io.csr.client.cmd;

import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

public interface ICsrClientCmdExecutionStrategy {

	public ICsrClientConnection getConnection();

	/**
	 * Unlike getConnection, this can fail when not connected.
	 */
	public ICsrClientSession getSession() throws CsrClientNotConnectedException;

	public <I, O> O execAndProcessCmd(
			ICsrCmdSpec<I, O> cmdSpec,
			I cmdInput
		) throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException;

}
