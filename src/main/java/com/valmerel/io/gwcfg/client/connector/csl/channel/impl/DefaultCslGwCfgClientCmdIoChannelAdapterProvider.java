/*
 * Adapts a CSL unicast client connection into a GwCfg command channel. create starts a CSL session
 * through the shared session handler, opens a data channel on it and wraps both in a GwCfg session
 * and channel adapter; dispose invalidates that session again. Each endpoint address pairs the
 * connection's local or remote address with the matching public key from the session's crypto
 * info. Only connections assignable to ICslUnicastClientConnection are accepted by create and
 * isSupported.
 */
package com.valmerel.io.gwcfg.client.connector.csl.channel.impl;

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
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannel;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannelAdapterProvider;
import com.valmerel.io.gwcfg.client.conn.GwCfgClientEpAddress;
import com.valmerel.io.gwcfg.client.conn.GwCfgClientEpIdentity;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientPipeException;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;
import com.valmerel.io.gwcfg.client.session.impl.DefaultGwCfgClientSession;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
	implementation only supports unicast connections
*/

public class DefaultCslGwCfgClientCmdIoChannelAdapterProvider implements IGwCfgClientCmdIoChannelAdapterProvider {

	
	//--------------------------------------------------------------------------
	//	static constants
	//--------------------------------------------------------------------------

	
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslGwCfgClientCmdIoChannelAdapterProvider.class);

	
	//--------------------------------------------------------------------------
	//	configuration
	//--------------------------------------------------------------------------
	
	
	public final ICslClientSessionHandler sessionHandler;
	/**
	 * Opens the data channel for a connection and its freshly started session inside create.
	 */
	public final ICslClientDataChannelFactory dataChannelFactory;
	

	//--------------------------------------------------------------------------
	//	static operations
	//--------------------------------------------------------------------------


	@SneakyThrows
	public static ICslCryptoSessionInfo getCryptoSessionInfo(IGwCfgClientCmdIoChannel frameChannel) 
			throws IllegalArgumentException {
		// Walks channel, GwCfg session, lower-layer session, casts that to a CSL session and
		// returns its crypto session info; a failed cast or a null along the chain raises a
		// runtime error, which is reported as IllegalArgumentException.
		ArgUtils.assertNotNull(frameChannel);
		
		try {
			return ( ((ICslClientSession) frameChannel.getSession().getLowerLayerSession()).getCryptoSession().getSessionInfo() );
		} catch (RuntimeException rte) {
			throw new IllegalArgumentException("invalid session", rte);
		}
	}
	
	
	//--------------------------------------------------------------------------
	//	construction
	//--------------------------------------------------------------------------
	
	
	public DefaultCslGwCfgClientCmdIoChannelAdapterProvider(ICslClientSessionHandler sessionHandler, ICslClientDataChannelFactory dataChannelFactory) 
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(sessionHandler);
		ArgUtils.assertNotNull(dataChannelFactory);
		
		this.sessionHandler = sessionHandler;
		this.dataChannelFactory = dataChannelFactory;
	}
	
	
	//--------------------------------------------------------------------------
	//	implementation: operations
	//--------------------------------------------------------------------------


	@Override
	public IGwCfgClientCmdIoChannel create(IGwCfgClientContext context, IConnection connection)
			throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(connection);
		
		// unicast conn
		if (! (connection instanceof ICslUnicastClientConnection)) {
			// Same rule as isSupported: only unicast CSL connections.
			throw new IllegalArgumentException("unsupported connection: " + connection.getClass().toString());
		}
		
		final ICslUnicastClientConnection conn = (ICslUnicastClientConnection) connection;
		ArgUtils.assertNotNull(conn);
		ArgUtils.assertNotNull(context);
		
		
		// start session
		final ICslClientSession session;
		// Concurrent create calls through this provider start their sessions one at a time, locked
		// on the shared handler.
		synchronized (sessionHandler) {
			session = sessionHandler.startSession(conn);
		}

		
		final ICslUnicastClientDataChannel dataChannel;
		// If the data channel cannot be created, the new session is invalidated; an error from
		// that step is attached as suppressed and the original error is rethrown.
		try {
			dataChannel = dataChannelFactory.createChannel(conn, session);
		} catch (Exception error) {
			try {
				sessionHandler.invalidateSession(conn, session);
			} catch (Exception invalidationError) {
				if (invalidationError instanceof InterruptedException) {
					// Invalidation was interrupted but only kept as a suppressed exception, so the
					// interrupt flag is set again here.
					Thread.currentThread().interrupt();
				}
				error.addSuppressed(invalidationError);
			}
			// Java's precise rethrow lets the caught Exception go out as the exception types the
			// try block can throw, which fit this method's throws clause.
			throw error;
		}
		ArgUtils.assertNotNull(context);
		ArgUtils.assertNotNull(session);
		// The GwCfg session is built from the client context and the new CSL session.
		final DefaultGwCfgClientSession gwCfgClientSession = new DefaultGwCfgClientSession(context, session);
		return new DefaultCslGwCfgClientCmdIoChannelAdapter(gwCfgClientSession, dataChannel);
	}

	@Override
	public void dispose(IGwCfgClientCmdIoChannel channel, IConnection connection)
			throws IllegalArgumentException, InterruptedException, IOException {
		ArgUtils.assertNotNull(channel);
		ArgUtils.assertNotNull(connection);
		
		
		// invalidate session
		
		// ensure valid session
		final IGwCfgClientSession session = channel.getSession();
		final ICslClientSession lowerLayerSession;
		try {
			lowerLayerSession = (ICslClientSession) session.getLowerLayerSession();
		} catch (RuntimeException rte) {
			throw new IllegalArgumentException("invalid frame channel", rte);
		}
		if (lowerLayerSession == null) {
			throw new IllegalArgumentException("invalid frame channel");
		}

		
		final ICslUnicastClientConnection conn;
		try {
			// A connection of another type fails this cast with ClassCastException, which is
			// rethrown as IllegalArgumentException.
			conn = (ICslUnicastClientConnection) connection;
		} catch (ClassCastException ccError) {
			throw new IllegalArgumentException("invalid conn", ccError);
		}

		
		// An already invalid or expired session makes dispose return quietly without calling the
		// handler.
		if (! lowerLayerSession.isValid()) {
			LOGGER.trace("session already invalidated or expired");
			return;
		}
		final CslSessionID slSessionId = lowerLayerSession.getSessionId();
			
		// invalidate session
		LOGGER.trace("invalidating session: {}", slSessionId);
		// The handler's boolean result only decides the trace message; false is not an error. A
		// CslException is rethrown as GwCfgClientPipeException naming the session ID.
		try {
			final boolean success = 
			sessionHandler.invalidateSession(conn, lowerLayerSession);
			
			if ((success) && (LOGGER.isTraceEnabled())) {
				LOGGER.trace("session invalidated: {}", slSessionId);
			}
		} catch (CslException cslError) {
			// CSL error
			throw new GwCfgClientPipeException("session invalidation failed: " + slSessionId, cslError);
		}
	}

	@Override
	public GwCfgClientEpAddress getLocalEpAddress(IGwCfgClientCmdIoChannel channel, IConnection connection)
			throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(channel);
		ArgUtils.assertNotNull(connection);
		
		// The local identity is the connection's local address plus the local public key from the
		// CSL crypto session; getRemoteEpAddress mirrors this with the remote address and remote
		// key.
		final UBytes publicKey = getCryptoSessionInfo(channel).getLocalPublicKeyData();
		
		final GwCfgClientEpIdentity epIdentity = new GwCfgClientEpIdentity(connection.getLocalAddress(), publicKey);
		return (new GwCfgClientEpAddress(epIdentity));
	}

	@Override
	public GwCfgClientEpAddress getRemoteEpAddress(IGwCfgClientCmdIoChannel channel, IConnection connection)
			throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(channel);
		ArgUtils.assertNotNull(connection);
		
		final UBytes remotePublicKey = getCryptoSessionInfo(channel).getRemotePublicKeyData();

		final GwCfgClientEpIdentity epIdentity = new GwCfgClientEpIdentity(connection.getRemoteAddress(), remotePublicKey);
		return (new GwCfgClientEpAddress(epIdentity));
	}

	@Override
	public boolean isSupported(Class<?> connectionClass) throws IllegalArgumentException {
		ArgUtils.assertNotNull(connectionClass);
		
		// True for the interface itself and any class implementing it, false for every other
		// connection class.
		return (ICslUnicastClientConnection.class.isAssignableFrom(connectionClass));
	}

	
}
