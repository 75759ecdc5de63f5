package com.valmerel.io.simplybt.client.conn;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannel;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientConnectFailedException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;

/**
 * A SBT client-side connection
 */
public interface ISbtClientConnection extends IConnection {
	/**
	 * @return SBT-specific client context; never <code>null</code>
	 */
	@SuppressWarnings("javadoc")
	ISbtClientContext getContext();

	/**
	 * @return associated SBT frame channel; never <code>null</code>
	 * @throws SbtClientNotConnectedException
	 *         if not connected
	 */
	@SuppressWarnings("javadoc")
	ISbtClientFrameChannel getFrameChannel() throws SbtClientNotConnectedException;

	/**
	 * Narrows the inherited type to an SBT address. Throws when not connected rather than
	 * returning null.
	 */
	@Override
	SbtClientEpAddress getLocalAddress() throws SbtClientNotConnectedException;

	/**
	 * Same contract as the local address, for the peer endpoint.
	 */
	@Override
	SbtClientEpAddress getRemoteAddress() throws SbtClientNotConnectedException;

	/**
	 * Connect failures are reported with the SBT-specific exception type.
	 */
	@Override
	void connect() throws IllegalStateException, SbtClientConnectFailedException;

	/**
	 * Disconnects this connection and then connect again
	 * 
	 * @throws SbtClientConnectFailedException
	 *         if connecting failed due to an internal error
	 */
	@SuppressWarnings("javadoc")
	void reconnect() throws SbtClientConnectFailedException;
}
