/*
 * Builds and tears down CSL-backed SBT frame channels on a CSL unicast lower-layer connection.
 * Create starts a CSL session through the session handler, gets a data channel from the factory,
 * wraps it with an SBT session in a DefaultCslSbtClientFrameChannelAdapter, and invalidates the
 * session if any of those steps fails. Dispose recovers the CSL session from the channel's SBT
 * session and invalidates it through the same handler, unless it is already invalid. The endpoint
 * address methods read the local or remote public key bytes from that session's crypto info and
 * pair them with the lower-layer connection's matching address.
 */
package com.valmerel.io.simplybt.client.connector.csl.channel.impl;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.channel.data.ICslClientDataChannelFactory;
import com.valmerel.io.csl.client.channel.data.ICslUnicastClientDataChannel;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.session.ICslClientSession;
import com.valmerel.io.csl.client.session.ICslClientSessionHandler;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionInfo;
import com.valmerel.io.csl.core.exception.CslException;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannel;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannelAdapterProvider;
import com.valmerel.io.simplybt.client.conn.SbtClientEpAddress;
import com.valmerel.io.simplybt.client.conn.SbtClientEpIdentity;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientPipeException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.client.session.impl.DefaultSbtClientSession;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default CSL-SBT frame channel adapter provider
 */
public class DefaultCslSbtClientFrameChannelAdapterProvider implements
		ISbtClientFrameChannelAdapterProvider
{
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslSbtClientFrameChannelAdapterProvider.class);

	/**
	 * session handler
	 */
	@SuppressWarnings("javadoc")
	public final ICslClientSessionHandler sessionHandler;

	/**
	 * the data channel factory
	 */
	@SuppressWarnings("javadoc")
	public final ICslClientDataChannelFactory dataChannelFactory;

	/**
	 * @param sessionHandler	client session handler; never <code>null</code>
	 * @param dataChannelFactory   data channel factory; never <code>null</code>
	 * @throws IllegalArgumentException
	 *         if any of the params is <code>null</code>
	 */
	public DefaultCslSbtClientFrameChannelAdapterProvider(
			final ICslClientSessionHandler sessionHandler,
			final ICslClientDataChannelFactory dataChannelFactory) throws IllegalArgumentException
	{
		super();

		ArgUtils.assertNotNull(sessionHandler);
		ArgUtils.assertNotNull(dataChannelFactory);

		this.sessionHandler = sessionHandler;
		this.dataChannelFactory = dataChannelFactory;
	}

	/**
	 * Retrieves {@link ICslCryptoSessionInfo} from the {@link ICslClientSession}
	 * of the specified frame channel
	 * 
	 * @param sbtClientChannel SBT client frame channel; never <code>null</code>
	 * @return {@link ICslCryptoSessionInfo} instance; never <code>null</code>
	 * @throws IllegalArgumentException
	 *         if any of the params is <code>null</code> or not properly
	 *         initialized
	 */
	@SneakyThrows
	public static ICslCryptoSessionInfo getCryptoSessionInfo(
			final ISbtClientFrameChannel sbtClientChannel) {
		ArgUtils.assertNotNull(sbtClientChannel);

		//@formatter:off
		ICslCryptoSessionInfo cryptoSessionInfo;
		// The lookup runs from the channel to its SBT session, then to its lower-layer session
		// cast to a CSL session, then to that session's crypto session info. A channel whose
		// session holds no CSL session fails the cast, and a null anywhere in the chain fails the
		// same way. Either runtime error is reported as IllegalArgumentException.
		try { cryptoSessionInfo = ((ICslClientSession)sbtClientChannel.getSession().getLowerLayerSession()).getCryptoSession().getSessionInfo(); }
		catch (final RuntimeException ex) { throw new IllegalArgumentException("invalid session", ex); }
		//@formatter:on

		return cryptoSessionInfo;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 *         if the specified lower-layer connection does not support CSL
	 *         communication
	 */
	@Override
	public ISbtClientFrameChannel create(
			final ISbtClientContext sbtClientContext,
			final IConnection lowerLayerConnection) throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(lowerLayerConnection);

		// A null connection was already rejected above, so this check only turns away connections
		// that are not CSL unicast connections.
		if (lowerLayerConnection instanceof ICslUnicastClientConnection == false) {
			throw new IllegalArgumentException("unsupported connection: " + lowerLayerConnection.getClass().toString());
		}

		final ICslUnicastClientConnection llConn = (ICslUnicastClientConnection) lowerLayerConnection;
		ArgUtils.assertNotNull(llConn);
		ArgUtils.assertNotNull(sbtClientContext);

		ICslClientSession cslSession;
		// Starting a session is done while holding the handler's monitor, so concurrent create
		// calls on one provider start their sessions one at a time.
		synchronized (this.sessionHandler) {
			cslSession = this.sessionHandler.startSession(llConn);
		}

		try {
			final ICslUnicastClientDataChannel dataChannel = this.dataChannelFactory.createChannel(llConn, cslSession);

			ArgUtils.assertNotNull(sbtClientContext);
			ArgUtils.assertNotNull(cslSession);
			final ISbtClientSession sbtSession = new DefaultSbtClientSession(sbtClientContext, cslSession);
			return new DefaultCslSbtClientFrameChannelAdapter(sbtSession, dataChannel);
		} catch (final Throwable ex) {
			try {
				this.sessionHandler.invalidateSession(llConn, cslSession);
			} catch (final Exception suppressed) {
				ex.addSuppressed(suppressed);
			}
			throw ex;
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 *         if the specified lower-layer connection does not support CSL
	 *         communication
	 */
	@Override
	public void dispose(
			final ISbtClientFrameChannel frameChannel,
			final IConnection lowerLayerConnection) throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(frameChannel);
		ArgUtils.assertNotNull(lowerLayerConnection);

		final ISbtClientSession sbtSession = frameChannel.getSession();
		ICslClientSession cslSession;
		try {
			// A lower-layer session of another type fails the cast and is reported as an invalid
			// frame channel.
			cslSession = (ICslClientSession) sbtSession.getLowerLayerSession();
		} catch (final RuntimeException ex) {
			throw new IllegalArgumentException("invalid frame channel", ex);
		}

		if (cslSession == null) {
			throw new IllegalArgumentException("invalid frame channel");
		}

		final ICslUnicastClientConnection cslConn;
		try {
			// A lower-layer connection that is not CSL unicast fails this cast and is reported as
			// IllegalArgumentException.
			cslConn = (ICslUnicastClientConnection) lowerLayerConnection;
		} catch (final ClassCastException ex) {
			throw new IllegalArgumentException("invalid conn", ex);
		}

		final boolean isSessionValid = cslSession.isValid();
		// An already invalid session returns without contacting the handler, so disposing twice,
		// or after the session has expired, is not an error.
		if (isSessionValid == false) {
			LOGGER.trace("session already invalidated or expired");
			return;
		}

		final CslSessionID sessionId = cslSession.getSessionId();
		LOGGER.trace("invalidating session: {}", sessionId);

		try {
			// The handler's boolean result only decides whether a trace line is logged; a false
			// result passes silently.
			if (this.sessionHandler.invalidateSession(cslConn, cslSession)) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace("session invalidated: {}", sessionId);
				}
			}
		} catch (final CslException ex) {
			// CSL failures during invalidation are rethrown as an SBT pipe exception that names
			// the session id.
			throw new SbtClientPipeException("session invalidation failed: " + sessionId, ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSupported(final Class<?> lowerLayerConnectionType) throws IllegalArgumentException {
		ArgUtils.assertNotNull(lowerLayerConnectionType);

		// Returns true for ICslUnicastClientConnection itself and for any type that implements or
		// extends it.
		return ICslUnicastClientConnection.class.isAssignableFrom(lowerLayerConnectionType);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 *         if the specified lower-layer connection does not support CSL
	 *         communication
	 */
	@Override
	public SbtClientEpAddress getLocalEpAddress(final ISbtClientFrameChannel sbtFrameChannel, final IConnection lowerLayerConnection) throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(sbtFrameChannel);
		ArgUtils.assertNotNull(lowerLayerConnection);

		// The key bytes come from the crypto session, so this works only for channels produced by
		// create.
		final UBytes keyData = getCryptoSessionInfo(sbtFrameChannel).getLocalPublicKeyData();
		SbtPublicKey publicKey;
		try {
			// Key bytes that SbtPublicKey rejects are reported as IllegalArgumentException, with
			// the bytes included in the message.
			publicKey = new SbtPublicKey(keyData);
		} catch (final RuntimeException ex) {
			throw new IllegalArgumentException("invalid pk data - " + keyData, ex);
		}

		// The local public key is paired with the lower-layer connection's local address;
		// getRemoteEpAddress builds the same pairing from the remote side.
		final SbtClientEpIdentity epIdentity = new SbtClientEpIdentity(lowerLayerConnection.getLocalAddress(), publicKey);
		return new SbtClientEpAddress(epIdentity);
	}

	/**
	 * Mirrors getLocalEpAddress using the remote side: the peer's public key from the crypto
	 * session, paired with the lower-layer connection's remote address.
	 */
	@Override
	public SbtClientEpAddress getRemoteEpAddress(ISbtClientFrameChannel sbtFrameChannel, final IConnection lowerLayerConnection) throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(sbtFrameChannel);
		ArgUtils.assertNotNull(lowerLayerConnection);

		final UBytes keyData = getCryptoSessionInfo(sbtFrameChannel).getRemotePublicKeyData();
		SbtPublicKey publicKey;
		try {
			publicKey = new SbtPublicKey(keyData);
		} catch (final RuntimeException ex) {
			throw new IllegalArgumentException("invalid pk data - " + keyData, ex);
		}

		final SbtClientEpIdentity epIdentity = new SbtClientEpIdentity(lowerLayerConnection.getRemoteAddress(), publicKey);
		return new SbtClientEpAddress(epIdentity);
	}
}
