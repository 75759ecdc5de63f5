/*
 * Layers an SBT connection over a lower-layer connection. Connecting opens the lower-layer
 * connection, then asks the frame channel adapter provider to create a frame channel on it and to
 * derive the local and remote endpoint addresses from that channel. The channel and both addresses
 * are mutable state that a successful connect or reconnect fills and that disconnect or any failed
 * attempt clears, so the getters throw SbtClientNotConnectedException until setup has finished.
 * Disposal goes back through the same provider with the same lower-layer connection, and it logs
 * its own errors rather than rethrowing them, so disconnect still goes on to close the lower
 * layer. No synchronization is used.
 */
package com.valmerel.io.simplybt.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.conn.exception.ConnectFailedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannel;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannelAdapterProvider;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.conn.SbtClientEpAddress;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientConnectFailedException;
import com.valmerel.io.simplybt.client.exception.SbtClientLowerLayerConnectFailedException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple SBT client connection stacked on a lower-layer connection
 */
public class SimpleStackedSbtClientConnection implements ISbtClientConnection {
	private static final Logger LOGGER = LoggerFactory.getLogger(SimpleStackedSbtClientConnection.class);

	/**
	 * The stacked lower-layer connection
	 */
	@SuppressWarnings("javadoc")
	public final IConnection lowerLayerConnection;

	/**
	 * the context
	 */
	@SuppressWarnings("javadoc")
	public final ISbtClientContext context;

	/**
	 * frame channel provider
	 */
	@SuppressWarnings("javadoc")
	public final ISbtClientFrameChannelAdapterProvider frameChannelAdapterProvider;

	/** SBT frame channel */
	private ISbtClientFrameChannel frameChannel = null;

	/** local endpoint address */
	private SbtClientEpAddress localEpAddress = null;

	/** remote endpoint address */
	private SbtClientEpAddress remoteEpAddress = null;

	/**
	 * @param context               the context; never <code>null</code>
	 * @param lowerLayerConnection	lower-layer connection; never <code>null</code>
	 * @param frameChannelAdapterProvider frame channel provider; never <code>null</code>
	 * @throws IllegalArgumentException if any of the params is <code>null</code>
	 */
	public SimpleStackedSbtClientConnection(
			final ISbtClientContext context,
			final IConnection lowerLayerConnection,
			final ISbtClientFrameChannelAdapterProvider frameChannelAdapterProvider) throws IllegalArgumentException {
		super();

		// The three collaborators are fixed for the life of the object; only the channel and the
		// two addresses change from one connect cycle to the next.
		ArgUtils.assertNotNull(lowerLayerConnection);
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(frameChannelAdapterProvider);

		this.lowerLayerConnection = lowerLayerConnection;
		this.context = context;
		this.frameChannelAdapterProvider = frameChannelAdapterProvider;
	}

	/**
	 * frame channel disposal
	 */
	private void internalDisposeFrameChannel() {
		// Reading the field once into a local keeps the null check and the dispose call on the
		// same reference.
		final ISbtClientFrameChannel connChannel = this.frameChannel;
		if (connChannel == null) {
			return;
		}

		try {
			// Disposal is handed the same lower-layer connection the channel was created on, so
			// the provider can end the session over it.
			this.frameChannelAdapterProvider.dispose(connChannel, this.lowerLayerConnection);
		} catch (final InterruptedException ex) {
			LOGGER.info("interrupted while disposing frame channel", ex);
			// Catching InterruptedException clears the thread's interrupt flag; setting it again
			// lets callers further up still see the interruption.
			Thread.currentThread().interrupt();
		} catch (final IOException ex) {
			final String errMsg = "disposing frame channel failed due to i/o error - " + ex.getMessage();
			// The stack trace is logged only at trace level; at debug level only the message is
			// logged, and otherwise nothing.
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(errMsg, ex);
			} else if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(errMsg);
			}
		} catch (final RuntimeException ex) {
			LOGGER.info("disposing frame channel failed due to internal error", ex);
		}
		finally {
			// Cleared in finally, so even a failed disposal leaves the connection reporting not
			// connected and the same channel is never disposed a second time.
			this.frameChannel = null; // anyhow
		}
	}

	/**
	 * frame channel creation
	 * 
	 * @throws SbtClientConnectFailedException if frame channel creation failed due to an internal error
	 */
	private void internalInitFrameChannelAndEpAddresses() throws SbtClientConnectFailedException {
		final IConnection lowerLayerConn = this.lowerLayerConnection;
		final ISbtClientFrameChannelAdapterProvider cfaProvider = this.frameChannelAdapterProvider;

		try {
			// The channel is stored first because both address lookups take it as input; if a
			// lookup then fails, the channel stays set here, and the caller's failure path runs
			// disconnect, which disposes it.
			this.frameChannel = cfaProvider.create(this.context, lowerLayerConn);
			this.localEpAddress = cfaProvider.getLocalEpAddress(this.frameChannel, lowerLayerConn);
			this.remoteEpAddress = cfaProvider.getRemoteEpAddress(this.frameChannel, lowerLayerConn);
		} catch (final IOException ex) {
			// Each failure kind is wrapped in SbtClientConnectFailedException with the original as
			// its cause, so connect and reconnect need to handle only that one type.
			throw new SbtClientConnectFailedException("SBT channel initialization failed due to i/o error", ex);
		} catch (final InterruptedException ex) {
			throw new SbtClientConnectFailedException("SBT channel initialization interrupted", ex);
		} catch (final RuntimeException ex) {
			throw new SbtClientConnectFailedException("SBT channel initialization failed due to internal error - " + ex.getMessage(), ex);
		}
	}

	/**
	 * @throws SbtClientConnectFailedException
	 *         if connecting failed due to an internal error
	 */
	private void internalTryConnect() throws SbtClientConnectFailedException {
		// attempt to establish lower-layer connection
		try {
			// A ConnectFailedException from the lower layer is reported as a lower-layer-specific
			// exception, and any runtime error as a general connect failure, so callers can tell
			// the two apart.
			this.lowerLayerConnection.connect();
		} catch (final ConnectFailedException ex) {
			throw new SbtClientLowerLayerConnectFailedException(ex);
		} catch (final RuntimeException ex) {
			throw new SbtClientConnectFailedException("internal error in llConn", ex);
		}
		LOGGER.trace("lower-layer connection opened");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void connect() throws IllegalStateException, SbtClientConnectFailedException {
		LOGGER.debug("pre-connect cleanup..");
		// Disconnecting first makes connect usable on an instance that is already connected: the
		// old channel is disposed, the addresses cleared and the lower layer closed before the new
		// attempt.
		disconnect();

		try {
			LOGGER.debug("connecting..");
			internalTryConnect();
			internalInitFrameChannelAndEpAddresses();
		} catch (final SbtClientConnectFailedException ex) {
			LOGGER.debug("connect failed: {}", ex.getMessage());
			// Everything set up so far is torn down before rethrowing, so a failed connect leaves
			// the same state as an explicit disconnect. Either the lower layer alone may be open,
			// or a channel as well.
			disconnect();
			throw ex;
		}

		LOGGER.debug("connected");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void disconnect() {
		// The channel is disposed before the lower layer is closed, because disposal talks to the
		// provider over the still-open lower-layer connection.
		internalDisposeFrameChannel();
		this.localEpAddress = null;
		this.remoteEpAddress = null;
		this.lowerLayerConnection.disconnect();
		LOGGER.debug("disconnected");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISbtClientContext getContext() {
		return this.context;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISbtClientFrameChannel getFrameChannel() throws SbtClientNotConnectedException {
		final ISbtClientFrameChannel connChannel = this.frameChannel;
		if (connChannel == null) {
			throw new SbtClientNotConnectedException("not connected");
		}
		return connChannel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isConnected() {
		// Both conditions must hold. For example, if the lower layer drops on its own while a
		// channel is still set, this returns false.
		return this.lowerLayerConnection.isConnected() && this.frameChannel != null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IConnectionInfoProvider getLowerLayerConnectionInfo() {
		// The lower-layer connection itself serves as its own info provider.
		return this.lowerLayerConnection;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SbtClientEpAddress getLocalAddress() throws SbtClientNotConnectedException {
		// The addresses are set only after the channel was created, so a null here means no
		// completed connect since the last disconnect.
		final SbtClientEpAddress epAddress = this.localEpAddress;
		if (epAddress == null) {
			throw new SbtClientNotConnectedException("not connected");
		}
		return epAddress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SbtClientEpAddress getRemoteAddress() throws SbtClientNotConnectedException {
		final SbtClientEpAddress epAddress = this.remoteEpAddress;
		if (epAddress == null) {
			throw new SbtClientNotConnectedException("not connected");
		}
		return epAddress;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reconnect() throws SbtClientConnectFailedException {
		LOGGER.debug("reconnecting..");

		// Unlike connect, this does not clear the addresses up front; they keep their old values
		// until the new setup overwrites them or a failure runs disconnect, which clears them.
		internalDisposeFrameChannel();
		this.lowerLayerConnection.disconnect();

		try {
			// reconnect
			internalTryConnect();
			internalInitFrameChannelAndEpAddresses();
		} catch (final SbtClientConnectFailedException ex) {
			LOGGER.debug("reconnect failed: {}", ex.getMessage());
			disconnect();
			throw ex;
		}

		LOGGER.debug("reconnected");
	}
}
