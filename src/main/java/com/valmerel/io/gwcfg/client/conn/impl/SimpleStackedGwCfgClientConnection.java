/*
 * Stacks a GwCfg command connection on a lower-layer connection. connect first tears down any
 * earlier state, opens the lower layer, then asks the adapter provider to create the command
 * channel and derive the local and remote endpoint addresses from it. The channel and both
 * addresses are the mutable state: a successful connect sets them, disconnect clears them, and the
 * getters turn null into GwCfgClientNotConnectedException. When connect or reconnect fails with
 * GwCfgClientConnectFailedException, disconnect runs before the same exception is rethrown.
 */
package com.valmerel.io.gwcfg.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.conn.exception.ConnectFailedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannel;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannelAdapterProvider;
import com.valmerel.io.gwcfg.client.conn.GwCfgClientEpAddress;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientConnectFailedException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientLowerLayerConnectFailedException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleStackedGwCfgClientConnection implements IGwCfgClientConnection {

	
	//--------------------------------------------------------------------------
	//	static constants
	//--------------------------------------------------------------------------
	
	
	private static final Logger LOGGER = LoggerFactory.getLogger(SimpleStackedGwCfgClientConnection.class);

	
	//--------------------------------------------------------------------------
	//	properties
	//--------------------------------------------------------------------------
		
	public final IGwCfgClientContext context;
	
	/**
	 * Opened and closed by this object through connect, reconnect and disconnect.
	 */
	public final IConnection lowerLayerConnection;
	/**
	 * Creates and disposes the command channel over the lower-layer connection and derives both
	 * endpoint addresses from it.
	 */
	public final IGwCfgClientCmdIoChannelAdapterProvider adapterProvider;

	/**
	 * Non-null from channel creation until internalDisposeChannel clears it; isConnected and
	 * getCmdIoChannel depend on that.
	 */
	private IGwCfgClientCmdIoChannel channel = null;

	/**
	 * Set after the channel exists and cleared by disconnect; null makes the getters report not
	 * connected.
	 */
	private GwCfgClientEpAddress localEpAddress = null;
	private GwCfgClientEpAddress remoteEpAddress = null;

	
	//--------------------------------------------------------------------------
	//	construction
	//--------------------------------------------------------------------------

	public SimpleStackedGwCfgClientConnection(IGwCfgClientContext context, IConnection lowerLayerConnection,
			IGwCfgClientCmdIoChannelAdapterProvider adapterProvider) throws IllegalArgumentException {
		ArgUtils.assertNotNull(lowerLayerConnection);
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(adapterProvider);
		
		this.lowerLayerConnection = lowerLayerConnection;
		this.context = context;
		this.adapterProvider = adapterProvider;
	}

	
	//--------------------------------------------------------------------------
	//	implementation: operations
	//--------------------------------------------------------------------------

	@Override
	public GwCfgClientEpAddress getLocalAddress() throws GwCfgClientNotConnectedException {
		// The field is read once into a local, so the null check and the return see the same
		// value.
		GwCfgClientEpAddress epAddress = localEpAddress;
		if (epAddress == null) {
			throw new GwCfgClientNotConnectedException("not connected");
		}
		return epAddress;
	}
	
	@Override
	public GwCfgClientEpAddress getRemoteAddress() throws GwCfgClientNotConnectedException {
		GwCfgClientEpAddress epAddress = remoteEpAddress;
		if (epAddress == null) {
			throw new GwCfgClientNotConnectedException("not connected");
		}
		return epAddress;
	}

	/**
	 * Best-effort teardown: I/O, interrupt and runtime errors from the provider are logged and
	 * swallowed so disconnect can still close the lower layer, and the finally block clears the
	 * channel whatever dispose does.
	 */
	private void internalDisposeChannel() {
		IGwCfgClientCmdIoChannel channel = this.channel;
		if (channel == null) {
			return;
		}

		try {
			adapterProvider.dispose(channel, lowerLayerConnection);
		} catch (InterruptedException ie) {
			// continue
			LOGGER.info("interrupted while disposing channel", ie);
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// for callers further up.
			Thread.currentThread().interrupt();
		} catch (IOException ioError) {
			// continue
			final String errorMsg = "disposing channel failed due to i/o error - " + ioError.getMessage();

			// Stack trace only at trace level, the bare message at debug level, nothing otherwise.
			if (LOGGER.isTraceEnabled())
				LOGGER.trace(errorMsg, ioError);
			else if (LOGGER.isDebugEnabled())
				LOGGER.debug(errorMsg);
		} catch (RuntimeException rtError) {
			LOGGER.info("disposing channel failed due to internal error", rtError);
		} finally {
			this.channel = null;
		}
	}
	
	/**
	 * The channel field is assigned before the address lookups, so if a lookup fails the caller's
	 * disconnect can still dispose that channel. I/O, interrupt and runtime failures are all
	 * rethrown as GwCfgClientConnectFailedException.
	 */
	private void internalInitFrameChannelAndEpAddresses() throws GwCfgClientConnectFailedException {
		IConnection lowerLayerConnection = this.lowerLayerConnection;
		IGwCfgClientCmdIoChannelAdapterProvider adapterProvider = this.adapterProvider;
		
		try {
			final IGwCfgClientCmdIoChannel channel = adapterProvider.create(context, lowerLayerConnection);
			this.channel = channel;
			this.localEpAddress = adapterProvider.getLocalEpAddress(channel, lowerLayerConnection);
			this.remoteEpAddress = adapterProvider.getRemoteEpAddress(channel, lowerLayerConnection);
		} catch (IOException ioError) {
			throw new GwCfgClientConnectFailedException("channel initialization failed due to i/o error", ioError);
		} catch (InterruptedException ie) {
			throw new GwCfgClientConnectFailedException("channel initialization interrupted", ie);
		} catch (RuntimeException rtError) {
			throw new GwCfgClientConnectFailedException("channel initialization failed due to internal error - " + rtError.getMessage(), rtError);
		}
	}
	
	/**
	 * A lower-layer ConnectFailedException is reported as
	 * GwCfgClientLowerLayerConnectFailedException; a runtime error from the lower layer becomes a
	 * plain connect failure.
	 */
	private void internalTryConnect() throws GwCfgClientConnectFailedException {
		try {
			lowerLayerConnection.connect();
		} catch (ConnectFailedException connFailedError) {
			throw new GwCfgClientLowerLayerConnectFailedException(connFailedError);
		} catch (RuntimeException rtError) {
			throw new GwCfgClientConnectFailedException("internal error in llConn", rtError);
		}
		
		LOGGER.trace("lower-layer connection opened");
	}

	
	//--------------------------------------------------------------------------
	//	implementation: interface IGwCfgClientConnection
	//--------------------------------------------------------------------------

	@Override
	public void connect() throws IllegalStateException, GwCfgClientConnectFailedException {
		LOGGER.debug("pre-connect cleanup..");
		// Calling connect on a live connection therefore drops the old channel and lower-layer
		// link before opening new ones.
		disconnect();
		
		try {
			LOGGER.debug("connecting..");
			internalTryConnect();
			internalInitFrameChannelAndEpAddresses();
		} catch (GwCfgClientConnectFailedException connFailedError) {
			LOGGER.debug("connect failed: {}", connFailedError.getMessage());

			// Undoes whatever partly succeeded, e.g. an open lower layer whose channel setup
			// failed, before rethrowing.
			disconnect();
			throw connFailedError;
		}

		LOGGER.debug("connected");
	}

	@Override
	public void disconnect() {
		// The channel is disposed while the lower layer is still open, because disposal is handed
		// that connection (the CSL provider invalidates its session through it).
		internalDisposeChannel();
		
		localEpAddress = null;
		remoteEpAddress = null;

		// Runs even when nothing was connected, e.g. during connect's pre-cleanup.
		lowerLayerConnection.disconnect();
		
		LOGGER.debug("disconnected");
	}

	@Override
	public IGwCfgClientCmdIoChannel getCmdIoChannel() throws GwCfgClientNotConnectedException {
		final IGwCfgClientCmdIoChannel channel = this.channel;
		if (channel == null) {
			throw new GwCfgClientNotConnectedException("not connected");
		}
		return channel;
	}

	@Override
	public IGwCfgClientContext getContext() {
		return context;
	}

	@Override
	public IConnectionInfoProvider getLowerLayerConnectionInfo() {
		return lowerLayerConnection;
	}

	@Override
	public boolean isConnected() {
		// An open lower layer without a channel, e.g. before channel setup finishes, does not
		// count as connected.
		return (lowerLayerConnection.isConnected() && (channel != null));
	}

	/**
	 * Unlike connect, this does not call disconnect first, so the previous addresses stay readable
	 * until the new channel's addresses replace them or a failure runs disconnect.
	 */
	@Override
	public void reconnect() throws GwCfgClientConnectFailedException {
		LOGGER.debug("reconnecting..");

		// dispose channel, then disconnect the lower-layer connection
		internalDisposeChannel();
		lowerLayerConnection.disconnect();
		
		try {
			internalTryConnect();
			internalInitFrameChannelAndEpAddresses();
		} catch (GwCfgClientConnectFailedException connFailedError) {
			LOGGER.debug("reconnect failed: {}", connFailedError.getMessage());
			
			disconnect();
			throw connFailedError;
		}

		LOGGER.debug("reconnected");
	}

}
